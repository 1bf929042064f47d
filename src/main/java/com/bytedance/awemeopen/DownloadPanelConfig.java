package com.bytedance.awemeopen;

import unnamed.hwjsZI;

public final class DownloadPanelConfig {
    /**
     * Three panel settings, each tagged with its own hwjsZI key.
     */
    @hwjsZI("download_general")
    private DownloadPanelSetting generalPanel;

    @hwjsZI("download_share_panel")
    private DownloadPanelSetting sharePanel;

    @hwjsZI("download_mask_panel")
    private DownloadPanelSetting maskPanel;

}
