package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 0x7f040031;

        public static final int backgroundColor = 0x7f040068;

        public static final int cameraBearing = 0x7f0400b0;

        public static final int cameraMaxZoomPreference = 0x7f0400b1;

        public static final int cameraMinZoomPreference = 0x7f0400b2;

        public static final int cameraTargetLat = 0x7f0400b3;

        public static final int cameraTargetLng = 0x7f0400b4;

        public static final int cameraTilt = 0x7f0400b5;

        public static final int cameraZoom = 0x7f0400b6;

        public static final int latLngBoundsNorthEastLatitude = 0x7f0402e4;

        public static final int latLngBoundsNorthEastLongitude = 0x7f0402e5;

        public static final int latLngBoundsSouthWestLatitude = 0x7f0402e6;

        public static final int latLngBoundsSouthWestLongitude = 0x7f0402e7;

        public static final int liteMode = 0x7f040389;

        public static final int mapId = 0x7f04038c;

        public static final int mapType = 0x7f04038d;

        public static final int uiCompass = 0x7f040561;

        public static final int uiMapToolbar = 0x7f040562;

        public static final int uiRotateGestures = 0x7f040563;

        public static final int uiScrollGestures = 0x7f040564;

        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f040565;

        public static final int uiTiltGestures = 0x7f040566;

        public static final int uiZoomControls = 0x7f040567;

        public static final int uiZoomGestures = 0x7f040568;

        public static final int useViewLifecycle = 0x7f04056d;

        public static final int zOrderOnTop = 0x7f04058b;

        private attr() {
        }
    }


    public static final class id {
        public static final int hybrid = 0x7f0a0299;

        public static final int none = 0x7f0a039a;

        public static final int normal = 0x7f0a039b;

        public static final int satellite = 0x7f0a0466;

        public static final int terrain = 0x7f0a0513;

        private id() {
        }
    }


    public static final class styleable {
        public static final int[] MapAttrs = {
                0x7f040031, 0x7f040068, 0x7f0400b0, 0x7f0400b1,
                0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5,
                0x7f0400b6, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6,
                0x7f0402e7, 0x7f040389, 0x7f04038c, 0x7f04038d,
                0x7f040561, 0x7f040562, 0x7f040563, 0x7f040564,
                0x7f040565, 0x7f040566, 0x7f040567, 0x7f040568,
                0x7f04056d, 0x7f04058b
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }
}
