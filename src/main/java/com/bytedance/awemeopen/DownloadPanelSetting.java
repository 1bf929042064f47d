package com.bytedance.awemeopen;

/**
 * One download panel's setting, as the server sends it; nothing here reads its fields.
 */
public final class DownloadPanelSetting {
}
