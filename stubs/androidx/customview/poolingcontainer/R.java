// Stands in for customview-poolingcontainer's generated R class: its ids are the app's merged ones.
package androidx.customview.poolingcontainer;

public final class R {
    public static final class id {
        public static final int is_pooling_container_tag = com.lanvarix.R.id.is_pooling_container_tag;
        public static final int pooling_container_listener_holder_tag = com.lanvarix.R.id.pooling_container_listener_holder_tag;
    }
}
