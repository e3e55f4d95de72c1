/*
 * List entries report one of these TYPE_ codes from getRecyclerItemType to choose their view type.
 */
package ua.norteren.android.model.list;

public interface Item {

    int TYPE_USER_IMAGE = 1;
    int TYPE_MAP_LOCATION = 2;
    int TYPE_GAS_STATION_LOCATION = 3;
    int TYPE_FINANCIAL_OPERATION = 4;
    int TYPE_SERVICE_OPERATION = 5;
    int TYPE_MESSAGE = 6;

    int getRecyclerItemType();
}
