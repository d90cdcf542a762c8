/*
 * Shows one inbox tab built from the "Events" argument: the first message fills a banner with
 * title, description, image and unread marker, and the remaining messages feed an
 * InboxMessagesAdapter list. The banner image and checkbox get EventsClickListener,
 * SwipeLongClickListener and ToggleCheckedListener, which read and write this fragment's public
 * fields. While started, the fragment listens on the default EventBus and switches the adapter's
 * selection mode from events 80002, 80003 and 80011. onCreateView must find messages before
 * onEvent can act, since every branch there needs the adapter it creates.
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

public class EventsFragment extends Fragment {
    /**
     * Stays null when onCreateView finds no messages, which makes onEvent ignore every event.
     */
    public InboxMessagesAdapter adapter;
    /**
     * Every message after the first, in original order; this is what the adapter shows and what
     * applyCheckedState updates.
     */
    public ArrayList<InboxMessagesModel> extraMessages;
    public ImageView bannerIcon;
    public LinearLayout bannerContainer;
    public TextView bannerSubTitle;
    public TextView bannerTitle;
    /**
     * EventsClickListener sets this true only for the length of its own setChecked(true) call.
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
     * True only during the setChecked(true) in the 80011 branch of onEvent, which is when the
     * checked-change listener runs for that change.
     */
    public boolean suppressCheckEvents;

    public EventsFragment() {
        this.ignoreClicks = false;
        this.suppressCheckEvents = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inbox_messages, container, false);
        this.noMessagesTitle = (TextView) view.findViewById(R.id.tv_no_messages_title);
        this.messagesList = (RecyclerView) view.findViewById(R.id.messages_list_view);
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
        // Requires an arguments bundle; a missing "Events" entry gives null, which the empty
        // branch below handles.
        this.messages = (ArrayList) getArguments().getSerializable("Events");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.messagesList.setLayoutManager(layoutManager);
        // With no messages the adapter is never created and the banner container is hidden.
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
            // Casting getActivity requires the host to be InboxMessagesLandingActivity; any other
            // host throws ClassCastException here and at the scroll below.
            this.adapter = new InboxMessagesAdapter(this.extraMessages, (InboxMessagesLandingActivity) getActivity());
            this.messagesList.setAdapter(this.adapter);
            // A null or empty title hides the view instead of showing blank text; the description
            // follows the same rule.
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
            // The unread marker shows only while the banner message is not yet read.
            if (this.messages.get(0).getMessageReadStatus()) {
                this.readStatusView.setVisibility(View.GONE);
            } else {
                this.readStatusView.setVisibility(View.VISIBLE);
            }
            this.bannerIcon.setOnClickListener(new EventsClickListener(this));
        }
        this.selectCheckBox.setOnCheckedChangeListener(null);
        // The long-click listener is attached even when there are no messages; the 2 here and 3
        // below are passed as is, where InspirationFragment passes 1 and 2.
        this.bannerIcon.setOnLongClickListener(new SwipeLongClickListener(this, 2));
        this.selectCheckBox.setOnCheckedChangeListener(new ToggleCheckedListener(this, 3));
        // Runs in both branches, so the scroll to the activity's initialCount happens even when
        // the list is hidden.
        this.messagesList.getLayoutManager().scrollToPosition(((InboxMessagesLandingActivity) getActivity()).initialCount);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps events from reaching the
        // fragment while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each branch needs a non-null event and an existing adapter; any other event id is ignored.
     */
    public void onEvent(IEvent calberelEvent) {
        if (calberelEvent != null && calberelEvent.getEventID() == 80002 && this.adapter != null) {
            // notifyDataSetChanged makes the list rebind every row so rows pick up the new
            // selection mode.
            this.selectCheckBox.setVisibility(View.VISIBLE);
            this.adapter.selectionMode = true;
            this.adapter.notifyDataSetChanged();
        } else if (calberelEvent != null && calberelEvent.getEventID() == 80003 && this.adapter != null) {
            this.adapter.selectionMode = false;
            this.adapter.notifyDataSetChanged();
        } else if (calberelEvent != null && calberelEvent.getEventID() == 80011 && this.adapter != null) {
            // Copies checked state from the event onto extraMessages, then checks the banner box
            // with suppressCheckEvents raised before re-entering selection mode.
            InboxMessagesAdapter.applyCheckedState(calberelEvent, this.extraMessages);
            this.suppressCheckEvents = true;
            this.selectCheckBox.setChecked(true);
            this.suppressCheckEvents = false;
            this.adapter.selectionMode = true;
            this.adapter.notifyDataSetChanged();
        }
    }
}
