/*
 * Shows one inbox tab built from the "Inspiration" argument: the first message becomes a banner
 * with title, description, image and unread marker, and the rest go to an InboxMessagesAdapter
 * list. The banner image and checkbox are wired to InspirationClickListener,
 * SwipeLongClickListener and ToggleCheckedListener, which use this fragment's public fields.
 * Between onStart and onStop the fragment receives default EventBus events and changes the
 * adapter's selection mode on ids 80002, 80003 and 80012. onEvent acts only after onCreateView has
 * created the adapter, which needs at least one message.
 */
package app.inbox2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.InboxMessagesAdapter;

import com.nornenix.flagship.android.app.ui.home.activity.ToggleCheckedListener;
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity;
import com.nornenix.flagship.android.app.ui.inbox.model.InboxMessagesModel;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLongClickListener;
import com.veltatia.mobile.walgreen.event.IEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import com.nornenix.flagship.android.R;

public class InspirationFragment extends Fragment {
    /**
     * Left null when there are no messages, and then onEvent ignores every event.
     */
    public InboxMessagesAdapter adapter;
    /**
     * Messages from index 1 onward, in order; the adapter displays this list and applyCheckedState
     * writes into it.
     */
    public ArrayList<InboxMessagesModel> extraMessages;
    public ImageView bannerIcon;
    public LinearLayout bannerContainer;
    public TextView bannerSubTitle;
    public TextView bannerTitle;
    /**
     * Held true by InspirationClickListener only during its setChecked(true) call.
     */
    public boolean ignoreClicks;
    public View listDivider;
    public ArrayList<InboxMessagesModel> messages;
    public RecyclerView messagesList;
    public TextView noMessagesTitle;
    public View readStatusView;
    public CheckBox selectCheckBox;
    public View semiTransparentView;
    /**
     * True only around the setChecked(true) in the 80012 branch of onEvent, the one moment the
     * checked-change listener sees it raised.
     */
    public boolean suppressCheckEvents;

    public InspirationFragment() {
        this.ignoreClicks = false;
        this.suppressCheckEvents = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_inbox_messages, container, false);
        this.messagesList = (RecyclerView) view.findViewById(R.id.messages_list_view);
        this.noMessagesTitle = (TextView) view.findViewById(R.id.tv_no_messages_title);
        this.bannerIcon = (ImageView) view.findViewById(R.id.iv_messages_banner_icon);
        this.bannerContainer = (LinearLayout) view.findViewById(R.id.view_banner_container);
        this.readStatusView = view.findViewById(R.id.message_read_status);
        this.selectCheckBox = (CheckBox) view.findViewById(R.id.banner_selected);
        this.bannerTitle = (TextView) view.findViewById(R.id.tv_messages_banner_title);
        this.bannerSubTitle = (TextView) view.findViewById(R.id.tv_banner_sub_title);
        this.semiTransparentView = view.findViewById(R.id.divider_shadow_view);
        this.listDivider = view.findViewById(R.id.list_divider_view);
        this.messages = new ArrayList();
        this.extraMessages = new ArrayList();
        // Needs an arguments bundle; with no "Inspiration" entry this is null and the empty branch
        // below runs.
        this.messages = (ArrayList) getArguments().getSerializable("Inspiration");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.messagesList.setLayoutManager(layoutManager);
        // No messages means no adapter, a visible empty title and a hidden banner.
        if (this.messages == null || this.messages.isEmpty()) {
            this.noMessagesTitle.setVisibility(View.VISIBLE);
            this.messagesList.setVisibility(View.GONE);
            this.semiTransparentView.setVisibility(View.GONE);
            this.listDivider.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.GONE);
        } else {
            this.noMessagesTitle.setVisibility(View.GONE);
            this.messagesList.setVisibility(View.VISIBLE);
            this.semiTransparentView.setVisibility(View.GONE);
            this.listDivider.setVisibility(View.VISIBLE);
            // The first message is shown as the banner, the rest go into the list
            for (int i = 0; i < this.messages.size(); i++) {
                if (i != 0) {
                    this.extraMessages.add(this.messages.get(i));
                }
            }
            // The cast requires InboxMessagesLandingActivity as host; any other activity fails
            // with ClassCastException here and again at the scroll.
            this.adapter = new InboxMessagesAdapter(this.extraMessages, (InboxMessagesLandingActivity) getActivity());
            this.messagesList.setAdapter(this.adapter);
            // Null or empty text hides the title view; the description below uses the same rule.
            if (this.messages.get(0).getMessageTitle() == null || this.messages.get(0).getMessageTitle().isEmpty()) {
                this.bannerTitle.setVisibility(View.GONE);
            } else {
                this.bannerTitle.setText(this.messages.get(0).getMessageTitle());
            }
            if (this.messages.get(0).getMessageDesc() == null || this.messages.get(0).getMessageDesc().isEmpty()) {
                this.bannerSubTitle.setVisibility(View.GONE);
            } else {
                this.bannerSubTitle.setText(this.messages.get(0).getMessageDesc());
            }
            this.adapter.loadImage(this.messages.get(0).getImageURL(), this.bannerIcon, R.drawable.placeholder_inbox_banner, getContext());
            // The unread marker is visible only while the banner message is unread.
            if (this.messages.get(0).getMessageReadStatus()) {
                this.readStatusView.setVisibility(View.GONE);
            } else {
                this.readStatusView.setVisibility(View.VISIBLE);
            }
            this.bannerIcon.setOnClickListener(new InspirationClickListener(this));
        }
        this.selectCheckBox.setOnCheckedChangeListener(null);
        // Attached even with no messages; 1 here and 2 below are passed unchanged, where
        // EventsFragment passes 2 and 3.
        this.bannerIcon.setOnLongClickListener(new SwipeLongClickListener(this, 1));
        this.selectCheckBox.setOnCheckedChangeListener(new ToggleCheckedListener(this, 2));
        // Runs whether or not the list is visible, scrolling to the activity's initialCount.
        this.messagesList.getLayoutManager().scrollToPosition(((InboxMessagesLandingActivity) getActivity()).initialCount);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The onStart and onStop pairing limits event delivery to the started period.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every branch requires a non-null event and an existing adapter; other ids do nothing.
     */
    public void onEvent(IEvent calberelEvent) {
        if (calberelEvent != null && calberelEvent.getEventID() == 80002 && this.adapter != null) {
            // notifyDataSetChanged rebinds all rows so each picks up the changed selection mode.
            this.selectCheckBox.setVisibility(View.VISIBLE);
            this.adapter.selectionMode = true;
            this.adapter.notifyDataSetChanged();
        } else if (calberelEvent != null && calberelEvent.getEventID() == 80003 && this.adapter != null) {
            this.adapter.selectionMode = false;
            this.adapter.notifyDataSetChanged();
        } else if (calberelEvent != null && calberelEvent.getEventID() == 80012 && this.adapter != null) {
            // Copies checked state from the event onto extraMessages and checks the banner box
            // with suppressCheckEvents raised, then turns selection mode on.
            InboxMessagesAdapter.applyCheckedState(calberelEvent, this.extraMessages);
            this.suppressCheckEvents = true;
            this.selectCheckBox.setChecked(true);
            this.suppressCheckEvents = false;
            this.adapter.selectionMode = true;
            this.adapter.notifyDataSetChanged();
        }
    }
}
