package com.bytedance.awemeopen

/** A player's settings; none is read yet. */
class PlayerConfig
