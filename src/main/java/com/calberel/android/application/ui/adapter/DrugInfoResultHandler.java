package com.calberel.android.application.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import com.calberel.android.application.pharmacy.platform.network.response.ReminderDrugInfoResponse;
import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.impl.PrescriptionSearchByNameActivity;

import app.shared.util.AppUtils;

/**
 * The answer to the drug info request of a medication picked from the search: the drug's dosage
 * form goes into the prescription, and the reminder type screen opens with it. Without an answer
 * the screen opens with the tablet form that a search result gets otherwise.
 */
public final class DrugInfoResultHandler {
    public static final String DEFAULT_DOSAGE_FORM = "TABA";

    public final PrescriptionInfo prescriptionInfo;
    public final PrescriptionSearchByNameActivity activity;
    public final Bundle bundle;

    public DrugInfoResultHandler(PrescriptionInfo prescriptionInfo, PrescriptionSearchByNameActivity activity, Bundle bundle) {
        this.prescriptionInfo = prescriptionInfo;
        this.activity = activity;
        this.bundle = bundle;
    }

    public void onDrugInfo(ReminderDrugInfoResponse response) {
        String dosageForm = response != null && response.getDrugDetails() != null ? response.getDrugDetails().getDrugDosageFormCd() : null;
        openReminderType(TextUtils.isEmpty(dosageForm) ? DEFAULT_DOSAGE_FORM : dosageForm);
    }

    public void onDrugInfoFailed(int code, String message) {
        openReminderType(DEFAULT_DOSAGE_FORM);
    }

    private void openReminderType(String dosageForm) {
        if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing() && !this.activity.isFinishing()) {
            AppUtils.progressDialog.dismiss();
        }
        this.prescriptionInfo.setDrugDosageFormCd(dosageForm);
        this.bundle.putString("prescriptionInfoResult", this.prescriptionInfo.toJson());
        com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(this.activity, this.bundle, "com.calberel.android.application.ui.impl.ReminderTypeSelectionActivity");
    }
}
