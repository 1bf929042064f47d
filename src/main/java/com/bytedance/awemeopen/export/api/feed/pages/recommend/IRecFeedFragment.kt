package com.bytedance.awemeopen.export.api.feed.pages.recommend

/** The recommend feed page the host shows. */
interface IRecFeedFragment
