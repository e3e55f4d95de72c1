/*
 * Groups small event objects that carry results and UI signals between components. Each nested
 * class is a plain holder, set once in its constructor and read through getters, and several carry
 * no data, so their type alone is the signal. Most constructors store the references they receive
 * without copying, so receivers see the same objects the sender holds. The two operation-list
 * events differ: they retag each item's list type and copy the list into a new ArrayList of Item.
 */
package ua.norteren.android.event;

import android.net.Uri;
import android.util.LongSparseArray;

import com.google.android.gms.wallet.PaymentData;

import java.util.ArrayList;
import java.util.List;

import ua.norteren.android.model.list.Item;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.gasstation.FuelPump;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.network.operations.HistoryOperationItem;
import ua.norteren.android.network.refuel.RefuelInfo;

/**
 * Класс событий фрагментов
 */
public class FragmentEvent {

  /**
   * Событие показа или скрытия прогресса
   */
  public static class ShowProgressEvent {
    private boolean isShow;

    public ShowProgressEvent(boolean isShow) {
      this.isShow = isShow;
    }

    public boolean isShow() {
      return isShow;
    }
  }

  /**
   * Событие загрузки карт
   */
  public static class CardsLoadedEvent {
  }

  /**
   * Событие загрузки финансовых операций
   */
  @SuppressWarnings("unchecked")
  public static class FinancialOperationsLoadedEvent {
    private List<Item> financialOperations;

    public FinancialOperationsLoadedEvent(List<HistoryOperationItem> financialOperations) {
      // The loop dereferences the argument, so a null list throws NullPointerException; an empty
      // list yields an empty event list.
      for (HistoryOperationItem item : financialOperations) {
        // тип элемента списка для финансовой операции
        item.setItemType(4);
      }
      // The item objects are still shared with the caller, so the type set above also shows
      // through the caller's list. Only the list container is copied, and the copy is what lets a
      // List<HistoryOperationItem> be held as List<Item>.
      this.financialOperations = new ArrayList<>(financialOperations);
    }

    public List<Item> getFinancialOperations() {
      return financialOperations;
    }
  }

  /**
   * Событие загрузки сервисных операций
   */
  @SuppressWarnings("ALL")
  public static class ServiceOperationsLoadedEvent {
    private List<Item> serviceOperations;

    public ServiceOperationsLoadedEvent(List<HistoryOperationItem> serviceOperations) {
      for (HistoryOperationItem item : serviceOperations) {
        // тип элемента списка для сервисной операции
        item.setItemType(5);
      }
      // As with financial operations, the items are retagged in place before the copy, so they
      // keep type 5 in any other list that holds them.
      this.serviceOperations = new ArrayList<>(serviceOperations);
    }

    public List<Item> getServiceOperations() {
      return serviceOperations;
    }
  }

  /**
   * Событие загрузки данных о пользователе
   */
  public static class UserInfoLoadedEvent {
    private NgClubAccount ngClubAccount;

    public UserInfoLoadedEvent(NgClubAccount userInfo) {
      this.ngClubAccount = userInfo;
    }

    public NgClubAccount getUserInfo() {
      return ngClubAccount;
    }
  }

  /**
   * Событие для отображения модалок с интерфейсом воода
   */
  public static class DialogInputEvent {
    private String input;

    public DialogInputEvent(String input) {
      this.input = input;
    }

    public String getInput() {
      return input;
    }
  }

  /**
   * Событие выбора контакта из адресной книги
   */
  public static class ContactPickEvent {
    private Uri contactUri;

    public ContactPickEvent(Uri contactUri) {
      this.contactUri = contactUri;
    }

    public Uri getContactUri() {
      return contactUri;
    }
  }

  public static class RefuelInfoLoadedEvent {
    private RefuelInfo refuelInfo;

    public RefuelInfoLoadedEvent(RefuelInfo refuelInfo) {
      this.refuelInfo = refuelInfo;
    }

    public RefuelInfo getRefuelInfo() {
      return refuelInfo;
    }
  }

  public static class GasStaionInfoLoadedEvent {
    private GasStation gasStation;
    /**
     * String values keyed by long, stored as passed and not copied.
     */
    private LongSparseArray<String> fuelTypes;

    public GasStaionInfoLoadedEvent(GasStation gasStation, LongSparseArray<String> fuelTypes) {
      this.gasStation = gasStation;
      this.fuelTypes = fuelTypes;
    }

    public GasStation getGasStation() {
      return gasStation;
    }

    public LongSparseArray<String> getFuelTypes() {
      return fuelTypes;
    }
  }

  public static class FuelPumpInfoLoadedEvent {
    private String gasStationId;
    private FuelPump fuelPump;
    private LongSparseArray<String> fuelTypes;

    /**
     * All three arguments are stored as given, with no null checks, so any of the getters may
     * return null.
     */
    public FuelPumpInfoLoadedEvent(String gasStationId, FuelPump fuelPump,
                                   LongSparseArray<String> fuelTypes) {
      this.gasStationId = gasStationId;
      this.fuelPump = fuelPump;
      this.fuelTypes = fuelTypes;
    }

    public String getGasStationId() {
      return gasStationId;
    }

    public FuelPump getFuelPump() {
      return fuelPump;
    }

    public LongSparseArray<String> getFuelTypes() {
      return fuelTypes;
    }
  }

  /**
   * Carries no data; the event type is the whole message.
   */
  public static class ResetNozzleEvent {

  }

  public static class CancelFuelPriceLoadEvent {

  }

  public static class RefuelEvent {
    private boolean isStart;

    public RefuelEvent(boolean isStart) {
      this.isStart = isStart;
    }

    public boolean isStart() {
      return isStart;
    }
  }

  public static class GooglePayCardSelectedEvent {
    /**
     * PaymentData comes from the Google Pay API of Play Services and is passed on untouched for
     * the receiver to read.
     */
    private PaymentData paymentData;

    public GooglePayCardSelectedEvent(PaymentData paymentData) {
      this.paymentData = paymentData;
    }

    public PaymentData getPaymentData() {
      return paymentData;
    }
  }
}
