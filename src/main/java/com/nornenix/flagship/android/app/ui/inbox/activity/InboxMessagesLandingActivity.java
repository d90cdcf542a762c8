/*
 * Shows inbox messages in three tabs backed by a view pager, sorting the list from j.f().f.e() by
 * each message's "Category" extra and tracking a multi-selection through a support action mode.
 * loadMessages fills allMessages, eventMessages and articleMessages, setupTabs builds the adapter
 * and tab views from those lists, and refreshInbox runs both in that order and then restores
 * currentTab. The event handlers, onActivityResult and the delayed runnables all rebuild the
 * screen through refreshInbox. Selection state lives in selectedMessageIds and selectedCount,
 * which updateSelection and selectAllInTab change. Bus events arrive only between onStart and
 * onStop.
 */
package com.nornenix.flagship.android.app.ui.inbox.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import badges.MyCardBadgeEvent;
import android.appcompat.base.BottomNavBaseActivity;
import app.events2.ReminderUtils;
import app.session3.SessionCookieHelper;
import app.text.StringHolder;
import app.navigation2.AppUtils;
import tracking.ScreenTracker;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.TabChangeListener;
import com.nornenix.flagship.android.app.ui.inbox.fragment.CustomViewPager;
import com.nornenix.flagship.android.app.ui.inbox.model.InboxMessagesModel;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPagerAdapter;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.tabs.TabLayout;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.urbanairship.messagecenter.h_2;
import com.urbanairship.messagecenter.j;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.cui.util.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both TabHost and ViewPager listeners, but only onTabChanged and onPageSelected do any
 * work; the other two page callbacks are empty.
 */
public class InboxMessagesLandingActivity extends BottomNavBaseActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    public static final int placeholderId = 0;
    public ActionMode actionMode;
    /**
     * Tab 0 list: messages with no "Category" extra or with a category that matches none of the
     * named ones.
     */
    public ArrayList allMessages;
    /**
     * Tab 2 list: messages whose category is "articles", in any letter case.
     */
    public ArrayList articleMessages;
    public ShopPagerAdapter pagerAdapter;
    /**
     * Tab 1 list: messages whose category is "events", in any letter case.
     */
    public ArrayList eventMessages;
    /**
     * Moves by one per updateSelection call and is recomputed by selectAllInTab, so it is not kept
     * equal to selectedMessageIds.size().
     */
    public int selectedCount = 0;
    public int initialCount = 0;
    public HashSet<String> selectedMessageIds = new HashSet<>();
    /**
     * Index 0 to 2 that getMessagesForTab maps to a list; refreshInbox moves the pager back to it
     * after each rebuild.
     */
    public int currentTab = 0;
    public CustomViewPager viewPager;
    public String deepLinkSegment;
    public TabLayout tabLayout;
    /**
     * Read from the BTT_TIMER intent extra; onStart marks it interactive and onResume ends it.
     */
    public Timer perfTimer;
    public FeedbackController screenTracker;
    /**
     * Kept so that setupTabs can remove the previous listener before adding a new one on each
     * refresh.
     */
    private TabChangeListener tabSelectedListener;

    public void onEvent(final MyCardBadgeEvent event) {
        updateMyCardBadge(event.value);
    }

    /**
     * Dispatches on the event ID; every branch checks for a null event first, so a null event does
     * nothing.
     */
    public void onEvent(final IEvent event) {
        if (event != null && event.getEventID() == 80005) {
            final String messageId = (String) event.getEventObject();
            // Without an action mode, 80005 opens the message details for request code 10, and
            // onActivityResult refreshes the inbox when that screen returns; during an action mode
            // the same event adds the message to the selection instead.
            if (this.actionMode == null) {
                final Intent intent = new Intent(this, MessageDetailsActivity.class);
                intent.putExtra("messageId", messageId);
                this.startActivityForResult(intent, 10);
            } else {
                this.updateSelection(messageId, false);
            }
        } else if (event != null && event.getEventID() == 80004) {
            final String messageId = (String) event.getEventObject();
            // 80004 only starts the action mode, giving the callback the read status that
            // isMessageUnread finds in the current tab; it does not change the selection.
            this.actionMode = this.startSupportActionMode(new InboxActionModeCallback(this, this.isMessageUnread(messageId)));
        } else if (event != null && event.getEventID() == 80003) {
            // 80003 always drops the adapter reference, but clears the selection and rebuilds the
            // inbox only when an action mode was open.
            this.pagerAdapter = null;
            if (this.actionMode != null) {
                this.actionMode = null;
                this.selectedCount = 0;
                this.selectedMessageIds = new HashSet();
                this.refreshInbox();
            }
        } else if (event != null && event.getEventID() == 80006) {
            // 80006 removes the message from the selection.
            this.updateSelection((String) event.getEventObject(), true);
        } else if (event != null && event.getEventID() == 80007) {
            // 80007 and 80008 both pass the whole selectedMessageIds set to j.f().f, through a and
            // f respectively, and then finish any open action mode.
            j.f().f.a(this.selectedMessageIds);
            final ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
        } else if (event != null && event.getEventID() == 80008) {
            j.f().f.f(this.selectedMessageIds);
            final ActionMode currentMode = this.actionMode;
            if (currentMode != null) {
                currentMode.finish();
            }
        } else if (event != null && event.getEventID() == 80009) {
            this.selectAllInTab();
        }
    }

    public void onEvent(final StringHolder stringHolder) {
        if (stringHolder != null && stringHolder.value.equals("PushMessage Received")) {
            // The new Handler posts to the current thread's looper; after 6000 ms it finishes an
            // open action mode, and only when none is open does it rebuild the inbox.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    final ActionMode actionMode = InboxMessagesLandingActivity.this.actionMode;
                    if (actionMode != null) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    } else {
                        InboxMessagesLandingActivity.this.refreshInbox();
                    }
                }
            }, 6000L);
        }
    }

    /**
     * Customer info and the offer count are saved before the count is read back, so the badge
     * reflects this response: a count above 0 passes 0 (View.VISIBLE), and otherwise 4
     * (View.INVISIBLE). A failed response changes nothing.
     */
    public void onEvent(final AppHomeResponse appHomeResponse) {
        if (appHomeResponse.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), appHomeResponse);
            int badgeVisibility;
            if (SessionCookieHelper.getOfferCount(this.getApplicationContext()) > 0) {
                badgeVisibility = 0;
            } else {
                badgeVisibility = 4;
            }
            this.updateMyCardBadge(badgeVisibility);
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), appHomeResponse);
        }
    }

    /**
     * Drives the unread dot on each tab: returns true at the first model whose read status is
     * false, and false for a null or empty list.
     */
    public static boolean hasUnreadMessages(final ArrayList list) {
        if (list != null && !list.isEmpty()) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!((InboxMessagesModel) iterator.next()).getMessageReadStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans every message from j.f().f.e() and returns true once a selected id equals the
     * message's e field, ignoring case, while its l_2 flag is set. An empty selection gives false.
     * Both branches apply the same test, so the answer depends only on the selection and the
     * message list.
     */
    public static boolean hasUnreadInSelection(final HashSet<String> selectedIds, final String messageId) {
        final ArrayList messages = j.f().f.e();
        if (!messages.isEmpty()) {
            for (int i = 0; i < messages.size(); ++i) {
                final h_2 message = (h_2) messages.get(i);
                if (!selectedIds.isEmpty() && selectedIds.contains(messageId)) {
                    for (final String selectedId : selectedIds) {
                        if (selectedId.equalsIgnoreCase(message.e) && message.l_2) {
                            return true;
                        }
                    }
                } else if (!selectedIds.isEmpty()) {
                    for (final String selectedId : selectedIds) {
                        if (selectedId.equalsIgnoreCase(message.e) && message.l_2) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies one message into the tab model. The read status is the inverse of l_2, the date comes
     * from c, the category and description come from the b() extras, and the expiry stays null
     * when d is null.
     */
    public static InboxMessagesModel toInboxModel(final h_2 message) {
        final InboxMessagesModel inboxMessagesModel = new InboxMessagesModel();
        inboxMessagesModel.setImageURL(message.c());
        inboxMessagesModel.setMessageTitle(message.i);
        inboxMessagesModel.setMessageDesc(message.b().getString("com.urbanairship.listing.field1"));
        inboxMessagesModel.setMessageDate(new Date(message.c));
        inboxMessagesModel.setMessageCategory(message.b().getString("Category"));
        inboxMessagesModel.setMessageId(message.e);
        inboxMessagesModel.setMessageReadStatus(!message.l_2);
        Date messageExpireDate;
        if (message.d != null) {
            messageExpireDate = new Date(message.d);
        } else {
            messageExpireDate = null;
        }
        inboxMessagesModel.setMessageExpireDate(messageExpireDate);
        return inboxMessagesModel;
    }

    /**
     * Used by selectAllInTab to add the boxes already checked in the other tabs to the count.
     */
    public final int countCheckedInTab(final int tabIndex) {
        final Iterator iterator = this.getMessagesForTab(tabIndex).iterator();
        int checkedCount = 0;
        while (iterator.hasNext()) {
            if (((InboxMessagesModel) iterator.next()).isChecked()) {
                ++checkedCount;
            }
        }
        return checkedCount;
    }

    /**
     * Returns the read status of the first message in the current tab whose id matches, ignoring
     * case, and false when the tab holds no match.
     */
    public final boolean isMessageUnread(final String messageId) {
        final ArrayList<InboxMessagesModel> messagesForTab = this.getMessagesForTab(this.currentTab);
        if (!messagesForTab.isEmpty()) {
            for (int i = 0; i < messagesForTab.size(); ++i) {
                if (messagesForTab.get(i).getMessageId().equalsIgnoreCase(messageId)) {
                    return messagesForTab.get(i).getMessageReadStatus();
                }
            }
        }
        return false;
    }

    /**
     * Returns the live field rather than a copy. An index outside 0 to 2 gets a new empty list.
     * After loadMessages has run once, none of the three fields is null, even if it returned
     * early.
     */
    public final ArrayList getMessagesForTab(final int tabIndex) {
        ArrayList list = new ArrayList();
        if (tabIndex == 0) {
            list = this.allMessages;
        } else if (tabIndex == 1) {
            list = this.eventMessages;
        } else if (tabIndex == 2) {
            list = this.articleMessages;
        }
        return list;
    }

    /**
     * Adds every id in the current tab to the selection, then sets the count to that tab's size
     * plus the checked models in the other two tabs. For example, 5 events with 2 checked in New
     * Products and 1 in Inspiration gives 8. Each tab broadcasts the set with its own ID: 80010,
     * 80011 or 80012.
     */
    public final void selectAllInTab() {
        final int currentTab = this.currentTab;
        if (currentTab == 0) {
            for (final InboxMessagesModel model : (ArrayList<InboxMessagesModel>) this.getMessagesForTab(currentTab)) {
                this.selectedMessageIds.add(model.getMessageId());
            }
            this.selectedCount = this.getMessagesForTab(this.currentTab).size() + this.countCheckedInTab(1) + this.countCheckedInTab(2);
            ReminderUtils.sendEvent(80010, this.selectedMessageIds);
        } else if (currentTab == 1) {
            for (final InboxMessagesModel model : (ArrayList<InboxMessagesModel>) this.getMessagesForTab(currentTab)) {
                this.selectedMessageIds.add(model.getMessageId());
            }
            this.selectedCount = this.getMessagesForTab(this.currentTab).size() + this.countCheckedInTab(0) + this.countCheckedInTab(2);
            ReminderUtils.sendEvent(80011, this.selectedMessageIds);
        } else if (currentTab == 2) {
            for (final InboxMessagesModel model : (ArrayList<InboxMessagesModel>) this.getMessagesForTab(currentTab)) {
                this.selectedMessageIds.add(model.getMessageId());
            }
            this.selectedCount = this.getMessagesForTab(this.currentTab).size() + this.countCheckedInTab(0) + this.countCheckedInTab(1);
            ReminderUtils.sendEvent(80012, this.selectedMessageIds);
        }
        final ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            final MenuItem item = actionMode.getMenu().getItem(1);
            // When the selection holds a flagged message, item 2 is shown and item 1 becomes "mark
            // read" with listener action 2; otherwise the menu items keep their state and only the
            // title changes.
            if (hasUnreadInSelection(this.selectedMessageIds, "")) {
                this.actionMode.getMenu().getItem(2).setVisible(true);
                item.setTitle(this.getString(R.string.menu_inbox_mark_read));
                item.setOnMenuItemClickListener(new SelectionMenuItemListener(this, 2));
            }
            this.actionMode.setTitle(this.selectedCount + " selected");
        }
    }

    /**
     * Rebuilds all three lists from scratch on every call, so each refresh replaces the earlier
     * contents instead of appending to them.
     */
    public final void loadMessages() {
        this.allMessages = new ArrayList();
        final ArrayList list = new ArrayList();
        this.articleMessages = new ArrayList();
        this.eventMessages = new ArrayList();
        List<h_2> messages = null;
        int i = 0;
        // From Android 13 on, messages are only read once notifications are permitted
        if (DeviceUtils.isAtLeastAndroid13()) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                messages = j.f().f.e();
            }
        } else {
            messages = j.f().f.e();
        }
        // With no messages, or with the permission missing, the lists stay empty rather than null.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        while (i < messages.size()) {
            final h_2 message = messages.get(i);
            // Category matching ignores case, so "EVENTS" lands in eventMessages; any other value,
            // or no key at all, falls through to allMessages.
            if (message.b().containsKey("Category")) {
                if (message.b().getString("Category").equalsIgnoreCase("banner")) {
                    list.add(toInboxModel(message));
                } else if (message.b().getString("Category").equalsIgnoreCase("articles")) {
                    this.articleMessages.add(toInboxModel(message));
                } else if (message.b().getString("Category").equalsIgnoreCase("events")) {
                    this.eventMessages.add(toInboxModel(message));
                } else {
                    this.allMessages.add(toInboxModel(message));
                }
            } else {
                this.allMessages.add(toInboxModel(message));
            }
            ++i;
        }
    }

    public final void setupTabs() {
        // Tabs are created only on the first call, but the adapter and the custom tab views are
        // rebuilt on every call.
        if (this.tabLayout == null) {
            this.tabLayout = findViewById(R.id.tabs);
            final TabLayout.Tab newProductsTab = this.tabLayout.newTab();
            newProductsTab.setText("New\nProducts");
            this.tabLayout.addTab(newProductsTab);
            final TabLayout.Tab eventsTab = this.tabLayout.newTab();
            eventsTab.setText("Events");
            this.tabLayout.addTab(eventsTab);
            final TabLayout.Tab inspirationTab = this.tabLayout.newTab();
            inspirationTab.setText("Inspiration");
            this.tabLayout.addTab(inspirationTab);
            this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        final ShopPagerAdapter adapter = new ShopPagerAdapter(this.getSupportFragmentManager());
        adapter.titles = new String[]{"New\nProducts", "Events", "Inspiration"};
        adapter.items = this.allMessages;
        adapter.tertiary = this.eventMessages;
        adapter.secondary = this.articleMessages;
        this.pagerAdapter = adapter;
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(3);
        // Removing before adding keeps this activity registered once, however many times a refresh
        // runs.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        // setupWithViewPager repopulates the tabs from the adapter, which is why the custom views
        // below are applied again on each call.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Each tab gets a custom view whose dot is VISIBLE when that tab has unread messages
        // and GONE otherwise.
        for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            final TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            final View inflate = LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
            final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_dot);
            final TextView textView = (TextView) inflate.findViewById(R.id.tv_tab_title);
            if (i == 0) {
                textView.setText("New\nProducts");
                if (hasUnreadMessages(this.allMessages)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                if (i != 1) {
                    if (i == 2) {
                        textView.setText("Inspiration");
                        if (hasUnreadMessages(this.articleMessages)) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    textView.setText("Events");
                    if (hasUnreadMessages(this.eventMessages)) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
            tab.setCustomView(inflate);
            // Tab 0 always starts with the selected bold font and color; refreshInbox then moves
            // the pager to currentTab.
            if (i == 0) {
                final TextView selectedTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                selectedTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.font_boots_sharp_bold)));
                selectedTitle.setTextColor(this.getColor(R.color.tab_content_selected_color));
            }
        }
        // Without this removal, every refresh would stack one more TabChangeListener onto the
        // layout.
        if (this.tabSelectedListener != null) {
            this.tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        }
        this.tabSelectedListener = new TabChangeListener(this, 1);
        this.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    /**
     * When deselect is true, the count drops and the id is removed; otherwise the count rises and
     * the id is added. The count moves on each call even if the id was already present or absent.
     * The action mode starts when the count first becomes positive, finishes at zero, and its
     * title shows "N selected".
     */
    public final void updateSelection(final String messageId, final boolean deselect) {
        if (deselect) {
            --this.selectedCount;
            this.selectedMessageIds.remove(messageId);
        } else {
            ++this.selectedCount;
            this.selectedMessageIds.add(messageId);
        }
        final boolean hasSelection = this.selectedCount > 0;
        if (hasSelection && this.actionMode == null) {
            this.actionMode = this.startSupportActionMode(new InboxActionModeCallback(this, this.isMessageUnread(messageId)));
        } else if (!hasSelection) {
            final ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
        }
        final ActionMode currentMode = this.actionMode;
        if (currentMode != null) {
            currentMode.setTitle(String.valueOf(this.selectedCount) + " selected");
        }
        // The second menu item toggles between "mark read" and "select all" depending on the selection
        if (hasUnreadInSelection(this.selectedMessageIds, messageId)) {
            final MenuItem item = this.actionMode.getMenu().getItem(1);
            this.actionMode.getMenu().getItem(2).setVisible(true);
            item.setTitle(this.getString(R.string.menu_inbox_mark_read));
            item.setOnMenuItemClickListener(new SelectionMenuItemListener(this, 0));
        } else {
            final MenuItem item = this.actionMode.getMenu().getItem(1);
            this.actionMode.getMenu().getItem(2).setVisible(false);
            item.setTitle(this.getString(R.string.menu_inbox_select_all));
            item.setOnMenuItemClickListener(new SelectionMenuItemListener(this, 1));
        }
    }

    /**
     * The lists must load before setupTabs reads them, and the pager is moved last because the new
     * adapter starts it at page 0.
     */
    public final void refreshInbox() {
        this.loadMessages();
        this.setupTabs();
        this.viewPager.setCurrentItem(this.currentTab);
    }

    /**
     * Refreshes for any request or result code, including the return from the details screen.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.refreshInbox();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(R.layout.inbox_messages_layout, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout) this.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer)).addView(inflate);
        this.perfTimer = (Timer) this.getIntent().getParcelableExtra("BTT_TIMER");
        (this.viewPager = (CustomViewPager) this.findViewById(R.id.viewpager)).setEnableSwipe(false);
        ScreenTracker.trackScreen(this, "Inbox | New\nProducts");
        this.loadMessages();
        this.setupTabs();
        this.initialCount = 0;
        final Bundle extras = this.getIntent().getExtras();
        // Only "Yes" in Is_From_DeepLink with a path present takes this branch. The last "/"
        // segment picks the tab: "inbox/events" gives tab 1, "articles" gives tab 2, and any other
        // non-empty segment gives tab 0. The 300 ms delayed refresh then moves the pager to that
        // tab.
        if (extras != null && "Yes".equalsIgnoreCase(extras.getString("Is_From_DeepLink")) && extras.getString("DeepLink_Path") != null) {
            final String[] split = extras.getString("DeepLink_Path").split("/");
            this.deepLinkSegment = split[split.length - 1];
            final String deepLinkSegment = this.deepLinkSegment;
            if (deepLinkSegment != null && !deepLinkSegment.isEmpty()) {
                if (this.deepLinkSegment.equalsIgnoreCase("articles") && this.articleMessages != null) {
                    this.currentTab = 2;
                } else if (this.deepLinkSegment.equalsIgnoreCase("events") && this.eventMessages != null) {
                    this.currentTab = 1;
                } else {
                    this.currentTab = 0;
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    InboxMessagesLandingActivity.this.refreshInbox();
                }
            }, 300L);
        }
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.tab_content_color, null));
        this.selectNavItem(0);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int currentTab) {
        // The screen name is chosen from the tab layout's selected position rather than from the
        // argument; a position outside 0 to 2 tracks a null name.
        this.currentTab = currentTab;
        final int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
        String activityName;
        if (selectedTabPosition == 0) {
            activityName = "Inbox | New\nProducts";
        } else if (selectedTabPosition == 1) {
            activityName = "Inbox | Events";
        } else if (selectedTabPosition == 2) {
            activityName = "Inbox | Inspiration";
        } else {
            activityName = null;
        }
        ScreenTracker.trackScreen(this, activityName);
        final CustomViewPager viewPager = this.viewPager;
        // Hands the page to the pager's currentPage field and asks for a new layout pass.
        viewPager.currentPage = currentTab;
        viewPager.requestLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets b_2 on the object from buildPassiveForm to the screen key, keeps the controller
        // that p() returns, and reports the screen change to it.
        final d_2 buildPassiveForm = FeedbackController.buildPassiveForm(this);
        buildPassiveForm.b_2 = "InboxNewProducts";
        (this.screenTracker = buildPassiveForm.p()).onScreenChanged("InboxNewProducts");
        // onStart runs before onResume, so the timer is marked interactive before it is ended
        // here.
        AppUtils.endTimer(this.perfTimer);
        ScreenTracker.trackScreen(this, this.getResources().getString(R.string.inbox_messages_landing_activity_tag));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(this.perfTimer);
        // Registering in onStart and unregistering in onStop limits bus events to the visible
        // period and keeps start and stop cycles from registering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onTabChanged(final String tabId) {
        // Moves the pager to the tab layout's selected position and, while an action mode is open,
        // broadcasts 80002 with no payload.
        final int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
        this.viewPager.setCurrentItem(selectedTabPosition);
        if (this.actionMode != null) {
            ReminderUtils.sendEvent(80002, null);
        }
    }

}
