package hu.peltafen.onkormanyzatom;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.peltafen.onkormanyzat.pilisvorosvar";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "pilisvorosvar";
    public static final String VERSION_NAME = "2.0.2";
    public static final String base_url = "https://sample-town.municipal.example/";
    public static final String google_apis_base_url = "https://www.googleapis.com/";
    public static final boolean migz_enabled = false;
    public static final String osm_base_url = "http://polygons.openstreetmap.fr/";
    public static final String platform_id = "2";
    public static final int sgid = 30;
    public static final String ws_prefix = "sample-town";
    public static final String ws_scheme = "https://";
    public static final String ws_suffix = ".municipal.example/";
    public static final String ws_version = "mobile-ws/v2.3";
    public static final int VERSION_CODE = 20;
    public static final String MOBILE_APP_ID = "pilisvorosvar";
}
