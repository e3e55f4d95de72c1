/*
 * Holds map-related events. Each carries a position, a cluster marker, a location list or a gas
 * station, except one empty event whose type alone is the signal.
 */
package ua.norteren.android.event;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import ua.norteren.android.geolocation.AbstractClusterMarker;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.network.gasstation.GasStation;

/**
 * Класс событий для карты
 */
public class MapEvent {

  public static class OnMapReadyEvent {
  }

  public static class UpdateDistanceEvent {
    private LatLng mPosition;

    /**
     * LatLng is an immutable value class in the Maps SDK, so keeping the sender's reference needs
     * no copy.
     */
    public UpdateDistanceEvent(LatLng position) {
      mPosition = position;
    }

    public LatLng getPosition() {
      return mPosition;
    }
  }

  public static class PrepareMapEvent {
    private AbstractClusterMarker abstractClusterMarker;

    /**
     * This constructor leaves the marker null, so receivers must null-check
     * getAbstractClusterMarker().
     */
    public PrepareMapEvent() {
    }

    public PrepareMapEvent(AbstractClusterMarker abstractClusterMarker) {
      this.abstractClusterMarker = abstractClusterMarker;
    }

    public AbstractClusterMarker getAbstractClusterMarker() {
      return abstractClusterMarker;
    }
  }

  public static class LocationsReadyEvent {
    private List<LocationItem> mLocationList;

    public LocationsReadyEvent(List<LocationItem> locationList) {
      // The list reference is kept as given, so later changes the sender makes to its list show
      // through getLocationList().
      mLocationList = locationList;
    }

    public List<LocationItem> getLocationList() {
      return mLocationList;
    }
  }

  public static class MoveCameraEvent {
    private LatLng postion;

    public MoveCameraEvent(LatLng postion) {
      this.postion = postion;
    }

    public LatLng getPostion() {
      return postion;
    }
  }

  public static class EnterGasStationEvent {
    private GasStation gasStation;

    public EnterGasStationEvent(GasStation gasStation) {
      this.gasStation = gasStation;
    }

    public GasStation getGasStation() {
      return gasStation;
    }
  }
}
