package com.bytedance.awemeopen;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped holder for three download panel settings, read from the download_general,
 * download_share_panel and download_mask_panel keys.
 */
public final class DownloadPanelConfig {
    @SerializedName("download_general")
    private DownloadPanelSetting generalPanel;

    @SerializedName("download_share_panel")
    private DownloadPanelSetting sharePanel;

    @SerializedName("download_mask_panel")
    private DownloadPanelSetting maskPanel;

}
