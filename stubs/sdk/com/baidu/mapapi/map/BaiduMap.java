package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map (a renderer, not served here): it keeps the point it is centred on.
 */
public class BaiduMap {
    private MapStatusUpdate mapStatus;

    public void setMapStatus(MapStatusUpdate mapStatus) {
        this.mapStatus = mapStatus;
    }

    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }
}
