package app.nearby.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.conversation.CallRecordActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.LatestVisitorActivity;
import com.spring.happy.conversation.StrangeActivity;
import com.spring.happy.conversation.SystemNoticeActivity;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.NewMessageComeEvent;
import com.spring.happy.event.PinnedConversationEvent;
import com.spring.happy.event.StrangeConversationChangedEvent;
import com.spring.happy.widget.MsgItemView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import app.chat.adapter.ConversationAdapter;
import app.chat.adapter.ConversationUtils;
import app.chat.adapter.PoemPresenter;
import app.config.AppConfig;
import app.message.StatusBarUtils;
import app.message.TimeFormat;
import app.model.BaseFragment;
import app.main.module.nearby.ApiService.PagedListView;


/**
 * Message tab: a conversation list below three header items for system notices, strangers and the
 * official service, kept in step with IM SDK conversation callbacks and event-bus events.
 */
public class MessageFragment extends BaseFragment<PoemPresenter>
        implements PagedListView,
        OnRefreshListener,
        OnLoadMoreListener,
        View.OnClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private ConversationAdapter adapter;
    private List<V2TIMConversation> conversationList = new ArrayList<>();
    /**
     * 置顶的会话列表
     */
    private LinkedList<V2TIMConversation> topConversationList = new LinkedList<>();
    /**
     * 置顶的会话的userId列表
     */
    private LinkedList<String> topUserIds = new LinkedList<>();
    /**
     * 聊过的人
     */
    private List<ChatPeopleBean.DatasBean> chatPeople = new ArrayList<>();
    /**
     * 陌生人会话
     */
    private List<V2TIMConversation> strangeConversations = new ArrayList<>();
    private LinearLayout favCommentLayout;
    private LinearLayout callRecordLayout;
    private LinearLayout latestVisitorLayout;
    private boolean initialLoad = true;
    private boolean firstRefresh = true;

    private TextView titleView;
    private Toolbar toolbar;
    private MsgItemView systemNoticeItem;
    private MsgItemView strangeItem;
    private MsgItemView officialServiceItem;

    @Override
    public PoemPresenter createPresenter() {
        return new PoemPresenter(this);
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolBar);
        StatusBarUtils.fitStatusBar(hostActivity, toolbar);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        titleView.setText(getString(R.string.title_message));

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvRecyclerView);
        favCommentLayout = (LinearLayout) rootView.findViewById(R.id.llFavComment);
        callRecordLayout = (LinearLayout) rootView.findViewById(R.id.llCallRecord);
        latestVisitorLayout = (LinearLayout) rootView.findViewById(R.id.llLatestVisitor);
        layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConversationAdapter(R.layout.adapter_message_fragment, conversationList);
        // buildHeaderView reads recyclerView's parent, so it has to run after recyclerView is
        // looked up.
        adapter.addHeaderView(buildHeaderView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        favCommentLayout.setOnClickListener(this);
        callRecordLayout.setOnClickListener(this);
        latestVisitorLayout.setOnClickListener(this);
        // The callbacks use the adapter and the header items, so registration has to follow their
        // creation above.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMConversation conversation = conversationList.get(i);
                    // The system and service checks come first, so conversations of user 10000 and
                    // 10001 never reach the stranger or main list code.
                    boolean handleSystemConversationDone = handleSystemConversation(conversation);
                    if (handleSystemConversationDone) {
                        break;
                    }
                    boolean handleCustomerConversationDone = handleCustomerConversation(conversation);
                    if (handleCustomerConversationDone) {
                        break;
                    }
                    // A user found in chatPeople goes to the front of the stranger list and the
                    // header count is refreshed; otherwise the adapter is given the index just
                    // past the pinned entries.
                    boolean inChatPeople = !ConversationUtils.isNewChatUser(chatPeople, conversationList.get(i).getUserID());
                    if (inChatPeople) {
                        strangeConversations.add(0, conversationList.get(i));
                        updateStrangeItem(strangeConversations.size());
                    } else {
                        adapter.addData(topConversationList.size(), conversationList);
                    }
                }
                logVerbose("onNewConversation");
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                logVerbose("onConversationChanged");

                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMConversation conversation = conversationList.get(i);
                    boolean handleSystemConversationDone = handleSystemConversation(conversation);
                    if (handleSystemConversationDone) {
                        break;
                    }
                    boolean handleCustomerConversationDone = handleCustomerConversation(conversation);
                    if (handleCustomerConversationDone) {
                        break;
                    }
                    logVerbose("onConversationChanged  pinned=" + conversation.isPinned());
                    boolean inChatPeople = !ConversationUtils.isNewChatUser(chatPeople, conversation.getUserID());
                    if (!inChatPeople) {
                        // The listener parameter shadows the field, so the qualified name is
                        // needed to search the list the adapter shows rather than the incoming
                        // batch.
                        for (int j = 0; j < MessageFragment.this.conversationList.size(); j++) {
                            //在会话列表中找到该会话则进行刷新
                            if (MessageFragment.this.conversationList.get(j).getConversationID().equals(conversation.getConversationID())) {
                                adapter.setData(j, conversation);
                                break;
                            }
                        }
                    } else {
                        //从陌生人列表中查询该会话
                        V2TIMConversation shadowConversation = ConversationUtils.findConversation(strangeConversations, conversation.getUserID());
                        if (shadowConversation != null) {//在陌生人列表中找到
                            int position = strangeConversations.indexOf(shadowConversation);
                            if (position != -1) {
                                //更新陌生人列表的数据
                                strangeConversations.set(position, conversation);
                                EventBus.getDefault()
                                        .post(new StrangeConversationChangedEvent(conversation.getUserID()));
                                updateStrangeItem(strangeConversations.size());
                            }
                        } else {//在陌生人列表中未找到
                            // The user is in chatPeople but has no stranger entry, so the event is
                            // flagged with setConversationIsNull(true) and carries no user id.
                            StrangeConversationChangedEvent mEvent = new StrangeConversationChangedEvent();
                            mEvent.setConversationIsNull(true);
                            EventBus.getDefault()
                                    .post(mEvent);
                            logVerbose("conversation is null");
                        }
                    }
                }
                // Posted once per callback, after the whole batch, whichever branches ran.
                EventBus.getDefault()
                        .post(new NewMessageComeEvent());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter,
                    @NotNull @NonNull View view,
                    int position) {
                V2TIMConversation conversation = conversationList.get(position);
                String conversationID = conversation.getConversationID();
                V2TIMMessage lastMessage = conversation.getLastMessage();
                String userID = conversation.getUserID();
                String showName = conversation.getShowName();
                String draftText = conversation.getDraftText();
                String faceUrl = conversation.getFaceUrl();
                logVerbose("conversationID=" + conversationID);
                Intent intent = new Intent(hostActivity, ChatActivity.class);
                intent.putExtra("isFromHelp", false);
                intent.putExtra("conversationID", conversationID);
                intent.putExtra("c2c_user_id", userID);
                intent.putExtra("c2c_show_name", showName);
                intent.putExtra("c2c_draft_text", draftText);
                intent.putExtra("c2c_face_url", faceUrl);
                startActivity(intent);
                //设置会话的userId到本地
                putString("USERID_OTHER", userID);
                markConversationRead(userID);
            }
        });
    }

    private View buildHeaderView() {
        // attachToRoot is false: the parent only supplies layout params, and the view is handed to
        // the adapter in initView.
        View header = getLayoutInflater().inflate(R.layout.header_message_item, (ViewGroup) recyclerView.getParent(), false);

        systemNoticeItem = header.findViewById(R.id.miv_system_notice);
        systemNoticeItem.setLocalAvatarUrl(R.drawable.ic_system_notice);
        systemNoticeItem.setLastMsg("暂无系统消息");
        systemNoticeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSystemNotice();
            }
        });

        strangeItem = header.findViewById(R.id.miv_strange_msg);
        strangeItem.setLocalAvatarUrl(R.drawable.ic_strange_message);
        strangeItem.setLastMsg("暂无陌生人消息");
        strangeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStrangeList();
            }
        });

        officialServiceItem = header.findViewById(R.id.miv_official_service);
        if (AppConfig.showOfficialService) {
            officialServiceItem.setVisibility(View.VISIBLE);
            officialServiceItem.setRemoteAvatarUrl("https://cdn.example/客服头像.png");
            officialServiceItem.setLastMsg("暂无新消息");
            officialServiceItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCustomerService();
                }
            });
        } else {
            officialServiceItem.setVisibility(View.GONE);
            // The service conversation is still marked read while its item is hidden, so its
            // unread messages are cleared even though nothing shows them.
            markConversationRead("10001");

        }
        return header;
    }

    private void openLatestVisitor() {
        Intent intent = new Intent(hostActivity, LatestVisitorActivity.class);
        startActivity(intent);
    }

    private void openCustomerService() {
        Intent intent = new Intent(hostActivity, ChatActivity.class);
        intent.putExtra("isFromHelp", true);
        intent.putExtra("conversationID", "c2c_10001");
        intent.putExtra("c2c_user_id", "10001");
        intent.putExtra("c2c_show_name", "在线客服");
        intent.putExtra("c2c_draft_text", "");
        intent.putExtra("c2c_face_url", "https://cdn.example/客服头像.png");
        startActivity(intent);
        markConversationRead("10001");
    }

    private void openStrangeList() {
        StrangeActivity.conversations = strangeConversations;
        Intent intent = new Intent(hostActivity, StrangeActivity.class);
        startActivity(intent);
    }

    private void openSystemNotice() {
        Intent intent = new Intent(hostActivity, SystemNoticeActivity.class);
        intent.putExtra("conversationID", "c2c_10000");
        intent.putExtra("c2c_user_id", "10000");
        intent.putExtra("c2c_show_name", "系统消息");
        intent.putExtra("c2c_draft_text", "");
        intent.putExtra("c2c_face_url", "");
        startActivity(intent);
        markConversationRead("10000");
    }

    private void updateSystemNotice(V2TIMMessage lastMessage, int unReadCount) {
        final long timeStamp = lastMessage.getTimestamp();
        // getTimestamp is in seconds and Date takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        String formatDate = TimeFormat.formatDateTime(new Date(timeStamp * 1000));
        systemNoticeItem.setMsgTime(formatDate);
        String lastMsg = ConversationUtils.getLastMessageSummary(lastMessage);
        systemNoticeItem.setLastMsg(lastMsg);
        if (unReadCount > 0) {
            systemNoticeItem.setMsgCount(unReadCount + "");
            systemNoticeItem.setMsgCountVisible(true);
        } else {
            systemNoticeItem.setMsgCountVisible(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateCustomerService(V2TIMMessage lastMessage, int unReadCount) {
        final long timeStamp = lastMessage.getTimestamp();
        // Same seconds-to-milliseconds conversion as for the system notice.
        String formatDate = TimeFormat.formatDateTime(new Date(timeStamp * 1000));
        officialServiceItem.setMsgTime(formatDate);
        String lastMsg = ConversationUtils.getLastMessageSummary(lastMessage);
        officialServiceItem.setLastMsg(lastMsg);
        if (unReadCount > 0) {
            officialServiceItem.setMsgCount(unReadCount + "");
            officialServiceItem.setMsgCountVisible(true);
        } else {
            officialServiceItem.setMsgCountVisible(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The argument is the number of stranger conversations shown in the text; the badge is the sum
     * of their unread counts. With three conversations holding 2, 0 and 5 unread messages the text
     * reads 已收到3个陌生人的消息 and the badge shows 7; if every count is zero the badge is hidden.
     */
    private void updateStrangeItem(int unreadAccount) {
        if (unreadAccount > 0) {
            strangeItem.setLastMsg("已收到" + unreadAccount + "个陌生人的消息");
            int unreadTotal = 0;
            for (V2TIMConversation conversation : strangeConversations) {
                logVerbose("conversation.getUnreadCount()=" + conversation.getUnreadCount());
                unreadTotal += conversation.getUnreadCount();
            }
            strangeItem.setMsgCount(unreadTotal + "");
            logInfo("refreshStrangeUnReadC哈哈ountxxxx==" + unreadTotal);
            if (unreadTotal > 0) {
                strangeItem.setMsgCountVisible(true);
            } else {
                strangeItem.setMsgCountVisible(false);
            }
        } else {
            strangeItem.setLastMsg("暂无陌生人消息");
            strangeItem.setMsgCountVisible(false);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean handleSystemConversation(V2TIMConversation conversation) {
        // User 10000 is the conversation behind the system notice item, the same id
        // openSystemNotice sends.
        if (conversation.getUserID().equals("10000")) {
            int unReadCount = conversation.getUnreadCount();
            updateSystemNotice(conversation.getLastMessage(), unReadCount);
            return true;
        }
        return false;
    }

    public boolean handleCustomerConversation(V2TIMConversation conversation) {
        // User 10001 is the service conversation opened by openCustomerService.
        if (conversation.getUserID().equals("10001")) {
            int unReadCount = conversation.getUnreadCount();
            updateCustomerService(conversation.getLastMessage(), unReadCount);
            return true;
        }
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onRefresh(@NotNull @NonNull RefreshLayout refreshHandle) {
        // loadConversations partitions with whatever chatPeople holds at the moment it is called.
        presenter.fetchPoems(false);
        loadConversations();
    }

    @Override
    public void onLoadMore(@NotNull @NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onVisible() {
        // Only the first visibility passes true; every later one passes false.
        if (firstRefresh) {
            presenter.fetchPoems(true);
            firstRefresh = false;
        } else {
            presenter.fetchPoems(false);
        }
    }

    @Override
    public void showChatPeople(List<ChatPeopleBean.DatasBean> peopleBeans, boolean isRefresh) {
        logVerbose("showChatPeople");
        // A null result keeps the previous chatPeople, so the filter below runs against the last
        // known set.
        if (peopleBeans != null) {
            chatPeople.clear();
            chatPeople.addAll(peopleBeans);
        }
        //筛选陌生人会话列表，移出的会话加到会话列表顶部
        Iterator<V2TIMConversation> iter = strangeConversations.iterator();
        while (iter.hasNext()) {
            V2TIMConversation conversation = iter.next();
            boolean inChatPeople = !ConversationUtils.isNewChatUser(chatPeople, conversation.getUserID());
            if (!inChatPeople) {
                iter.remove();
                adapter.addData(0, conversation);
            }
        }
        //更新陌生人的数量
        updateStrangeItem(strangeConversations.size());
        // Conversations are reloaded only after chatPeople has been replaced, so the main and
        // stranger split uses the new set. initialLoad turns false here, which makes later
        // onResume calls pass false.
        if (isRefresh) {
            loadConversations();
            initialLoad = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llFavComment:
                showToast("该功能待开放...");
                break;
            case R.id.llCallRecord:
                openActivity(CallRecordActivity.class);
                break;
            case R.id.llLatestVisitor:
                openLatestVisitor();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // true is passed until a showChatPeople call with isRefresh set has run.
        if (initialLoad) {
            presenter.fetchPoems(true);
        } else {
            presenter.fetchPoems(false);
        }
    }

    /**
     * 置顶事件
     */
    @Subscribe
    public void refreshConversationList(PinnedConversationEvent event) {
        String userID = event.getUserID();
        boolean pinned = event.isPinned();
        logVerbose("v=======>pinned=" + pinned);
        // Only users in chatPeople move between lists: a stranger entry is appended to the main
        // list, otherwise a main-list entry is added to the stranger list.
        if (!ConversationUtils.isNewChatUser(chatPeople, userID)) {
            //获取陌生人列表里面当前的会话
            V2TIMConversation conversation = ConversationUtils.findConversation(strangeConversations, userID);
            //在陌生人列表里面
            if (conversation != null) {
                logVerbose("conversation" + conversation.isPinned());
                //从陌生人列表移到会话列表
                conversationList.add(conversation);
                strangeConversations.remove(conversation);
                updateStrangeItem(strangeConversations.size());
            } else {
                //在当前的会话列表里面查询，找到则移到陌生人列表
                V2TIMConversation tempConversation = ConversationUtils.findConversation(conversationList, userID);
                if (tempConversation != null) {
                    adapter.remove(tempConversation);
                    strangeConversations.add(tempConversation);
                    updateStrangeItem(strangeConversations.size());
                }
            }
        }
        // tempDatas is the same list object as conversationList, not a copy, so every remove and
        // add below changes the adapter's backing list directly.
        List<V2TIMConversation> tempDatas = conversationList;
        markConversationRead(userID);
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation conversation = conversationList.get(i);
            //遍历当前的列表找到该userId的会话
            if (conversation.getUserID().equals(userID)) {
                logVerbose("v=======>" + conversation.isPinned());
                //从原来的位置移除
                tempDatas.remove(i);
                //是否已置顶
                if (pinned) {//已置顶
                    //添加到列表顶部
                    tempDatas.add(0, conversation);
                    // The contains checks keep both pinned lists free of duplicates when the same
                    // event arrives twice.
                    boolean containTopConversation = topConversationList.contains(conversation);
                    if (!containTopConversation) {
                        topConversationList.add(0, conversation);
                    }

                    boolean containUserId = topUserIds.contains(userID);
                    if (!containUserId) {
                        topUserIds.add(0, userID);
                    }
                    //未置顶
                } else {
                    //userId和会话在置顶列表里面则先移除
                    boolean containUserId = topUserIds.contains(userID);
                    if (containUserId) {
                        topUserIds.remove(userID);
                    }
                    boolean containTopConversation = topConversationList.contains(conversation);
                    if (containTopConversation) {
                        topConversationList.remove(conversation);
                    }
                    logVerbose("mTopConversationList.size=" + topConversationList.size());
                    //把未置顶的重新添加到列表指定的位置
                    if (topConversationList.size() > 0) {
                        tempDatas.add(topConversationList.size() - 1, conversation);
                    } else {
                        // With no pinned conversations left it goes back to index 0.
                        tempDatas.add(topConversationList.size(), conversation);
                    }
                }
                // Saved in the same "[a, b]" form that loadConversations writes.
                putString("c2c_pinned", topUserIds.toString());
                logVerbose("hello");
                adapter.setList(tempDatas);
                break;
            }
        }
    }

    /**
     * Loads the first page of conversations and splits it into the header items, the main list and
     * the stranger list.
     */
    public void loadConversations() {
        // Fetches one page starting at sequence 0 with at most 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult conversationResult) {
                conversationResult.getNextSeq();
                conversationResult.isFinished();
                conversationResult.getConversationList();
                List<V2TIMConversation> conversationList = conversationResult.getConversationList();
                // The pinned lists are cleared and rebuilt from this result, so they mirror the
                // pinned flags the SDK returns rather than earlier pin events.
                topConversationList.clear();
                topUserIds.clear();
                for (int i = 0; i < conversationList.size(); i++) {
                    //置顶会话
                    if (conversationList.get(i).isPinned()) {
                        topConversationList.add(conversationList.get(i));
                        topUserIds.add(conversationList.get(i).getUserID());
                    }
                }
                logVerbose("tempList.size()=" + conversationList.size());
                // Saves the pinned ids in the list's toString form, so ids u1 and u2 are stored as
                // "[u1, u2]".
                putString("c2c_pinned", topUserIds.toString());

                List<V2TIMConversation> adapterList = new ArrayList<>();
                List<V2TIMConversation> systemList = new ArrayList<>();//系统消息
                List<V2TIMConversation> customerList = new ArrayList<>();//客服消息
                List<V2TIMConversation> defaultDatas = new ArrayList<>();//陌生人会话
                defaultDatas.addAll(conversationList);
                // Sorts the page: user 10000 feeds the system notice item, 10001 the service item,
                // a conversation whose user is not in chatPeople or that is pinned goes to the
                // main list, and whatever remains in defaultDatas becomes the stranger list.
                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMConversation conversation = conversationList.get(i);
                    boolean inChatPeople = !ConversationUtils.isNewChatUser(chatPeople, conversation.getUserID());
                    if (conversation.getUserID().equals("10000")) {
                        systemList.add(conversation);
                        int index = defaultDatas.indexOf(conversation);
                        if (index != -1) {
                            defaultDatas.remove(index);
                        }
                        continue;
                    }
                    if (conversation.getUserID().equals("10001")) {
                        customerList.add(conversation);
                        int index = defaultDatas.indexOf(conversation);
                        if (index != -1) {
                            defaultDatas.remove(index);
                        }
                        continue;
                    }
                    // The non-short-circuit | evaluates both operands; for booleans the result is
                    // the same as ||.
                    if (!inChatPeople | conversation.isPinned()) {
                        adapterList.add(conversation);
                        int index = defaultDatas.indexOf(conversation);
                        if (index != -1) {
                            defaultDatas.remove(index);
                        }
                    }
                }
                if (systemList.size() > 0) {
                    // With several matches, the last one in page order drives the header item.
                    V2TIMConversation conversation = systemList.get(systemList.size() - 1);
                    updateSystemNotice(conversation.getLastMessage(), conversation.getUnreadCount());
                }
                if (customerList.size() > 0) {
                    V2TIMConversation conversation = customerList.get(customerList.size() - 1);
                    updateCustomerService(conversation.getLastMessage(), conversation.getUnreadCount());
                }
                int strangeCount = defaultDatas.size();
                // The stranger list is replaced only when at least one conversation is left over;
                // an empty result keeps the previous entries and header text.
                if (strangeCount > 0) {
                    strangeConversations.clear();
                    strangeConversations.addAll(defaultDatas);
                    updateStrangeItem(strangeCount);
                }
                adapter.setList(adapterList);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    /**
     * The outcome is not reported back; callers carry on without waiting for it.
     */
    public void markConversationRead(String userID) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 发送消息
     */
    @Subscribe
    public void refreshConversationList(LastChatEvent event) {
        String userID = event.getUserID();
        if (!ConversationUtils.isNewChatUser(chatPeople, userID)) {
            //获取陌生人列表里面当前的会话
            V2TIMConversation conversation = ConversationUtils.findConversation(strangeConversations, userID);
            //在陌生人列表里面
            if (conversation != null) {
                //从陌生人列表移到会话列表
                conversationList.add(conversation);
                strangeConversations.remove(conversation);
                updateStrangeItem(strangeConversations.size());
            }
        }
        // Same list object as conversationList; the edits below act on it directly.
        List<V2TIMConversation> tempDatas = conversationList;
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation conversation = conversationList.get(i);
            //遍历当前的列表找到该userId的会话，已在第一个的不用移动
            if (conversation.getUserID().equals(userID) && i != 0) {
                //从原来的位置移除
                tempDatas.remove(i);
                //判断是否置顶
                if (conversation.isPinned()) {//已置顶，加到第一个
                    tempDatas.add(0, conversation);
                } else {//未置顶，放在已置顶会话之后
                    // Unpinned conversations land just after the pinned block; with 2 pinned
                    // entries it goes to index 2.
                    tempDatas.add(topConversationList.size(), conversation);
                }
                adapter.setList(tempDatas);
                break;
            }
        }
    }
}
