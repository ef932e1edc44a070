package com.ucweb.db.xlib.bean;

import java.util.List;

public class UpdateParameterInfo {
    public String appVersion;
    /** Installed resource versions, newest first. */
    public List<String> resVersionList;
}
