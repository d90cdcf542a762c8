/*
 * Creates GptConversationWorker for WorkManager from the context and parameters WorkManager passes
 * in, plus a ProductGpt repository.
 */
package com.nornenix.flagship.android.app;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.nornenix.flagship.android.app.productgpt.data.worker.GptConversationWorker;

public final class GptConversationWorkerFactory implements WorkerAssistedFactory {
    public final SwitchingProvider provider;

    public GptConversationWorkerFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The repository is requested from the provider's component on every create call; this
        // factory does not hold it.
        return new GptConversationWorker(
                context,
                workerParameters,
                provider.getComponent().provideProductGptRepository()
        );
    }
}
