package com.nornenix.flagship.android.app.prodermskinscan.data.model

import com.nornenix.flagship.android.app.ui.home.servicemanager.ProdermSkinScanResultResponse

/** The skin scan result call's answer (its magic_link) is the same model the home services read. */
typealias MagicUrlResponse = ProdermSkinScanResultResponse
