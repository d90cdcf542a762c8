package com.lorvofen.analytics.launchtime.model

/** How an activity came up: from a running process (hot, warm) or from a new one (cold). */
enum class LaunchType {
    Hot,
    Warm,
    Cold
}
