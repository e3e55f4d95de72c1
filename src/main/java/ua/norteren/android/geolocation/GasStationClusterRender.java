/*
 * Draws gas station markers and clusters for the clustering library. Single items keep the icon
 * from their own MarkerOptions. Clusters get one shared background scaled from a resource and a
 * rounded count label. Grouping happens only when a cluster holds at least the configured number
 * of items.
 */
package ua.norteren.android.geolocation;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.utils.GraphicManager;

public class GasStationClusterRender extends DefaultClusterRenderer<AbstractClusterMarker> {
    /**
     * The smallest item count that is drawn as a cluster; it starts from the app constant and can
     * be changed with setClusterSize.
     */
    private int mClusterSize;
    private Context mContext;
    /**
     * Built on the first cluster render and reused for every later one.
     */
    private Drawable mClusterIcon;
    ClusterManager<AbstractClusterMarker> mClusterManager;

    public GasStationClusterRender(Context context, GoogleMap map, ClusterManager<AbstractClusterMarker> clusterManager) {
        super(context, map, clusterManager);
        mContext = context;
        mClusterSize = AppConstants.LOCATION_CLUSTER_SIZE;
        mClusterManager = clusterManager;
    }

    @Override
    protected void onBeforeClusterItemRendered(AbstractClusterMarker item, MarkerOptions markerOptions) {
        // Assumes every item was given MarkerOptions, as GasStationMarker does in its constructor.
        markerOptions.icon(item.getMarkerOptions().getIcon());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<AbstractClusterMarker> cluster, MarkerOptions markerOptions) {
        if (mClusterIcon == null) {
            mClusterIcon = new BitmapDrawable(mContext.getResources(),
                    GraphicManager.getResizeBitmapFromRes(R.drawable.ic_marker_clustered, R.dimen.icon_size_clustered_marker));
        }

        IconGenerator iconGenerator = new IconGenerator(mContext);
        iconGenerator.setBackground(mClusterIcon);
        iconGenerator.setTextAppearance(R.style.TextClusteredMarker);
        // The label rounds down to the ten below and adds "+". For example 23 gives "20+", 30
        // stays "30" because nothing is left over, and 7 stays "7".
        String txt = String.valueOf(cluster.getSize());
        if (cluster.getSize() > 10 && (cluster.getSize() % 10 > 0)) {
            txt = String.valueOf(cluster.getSize() - (cluster.getSize() % 10)) + "+";
        }

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is available, the cluster keeps the library's default icon.
        if (inflater != null) {
            iconGenerator.setContentView(inflater.inflate(R.layout.cluster_view, null, false));
            iconGenerator.makeIcon(txt);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<AbstractClusterMarker> cluster) {
        // With a threshold of 4, a group of 3 is drawn as three single markers. A new value
        // affects only renders that happen after the change.
        return cluster.getSize() >= mClusterSize;
    }

    public int getClusterSize() {
        return mClusterSize;
    }

    public void setClusterSize(int clusterSize) {
        mClusterSize = clusterSize;
    }
}
