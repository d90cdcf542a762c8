/*
 * Contract for a host of paged content: it receives page models, selection changes and close
 * requests, and shows its pages through a given fragment manager.
 */
package app.page;

import androidx.fragment.app.FragmentManager;

import com.lorrovia.sdk.ubform.sdk.page.model.PageModel;

public interface PageCallbacks
{
    void onClose();

    void onPageModel(final PageModel pageModel);

    void onPageSelected(final int position);

    void showPages(final FragmentManager fragManager);
}
