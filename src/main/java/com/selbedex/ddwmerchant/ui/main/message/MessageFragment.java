/*
 * Message tab that shows two expandable groups in one ExpandableListView: notifications at index 0
 * and private letters at index 1. initData adds placeholder groups at those positions and builds
 * the adapter over list objects that the callbacks later edit in place. One chain fetches the
 * unread count and then the notification list from the server. Another reads RongIM conversations.
 * Each chain rebuilds its own group and calls notifyDataSetChanged. A MessageRefreshEvent clears
 * the child lists and the raw lists, then reruns both chains.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.MessageExpandableLVAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseEvent;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.MessageController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MessageChildEntity;
import com.selbedex.ddwmerchant.model.MessageParentEntity;
import com.selbedex.ddwmerchant.model.NotifyEntity;
import com.selbedex.ddwmerchant.model.NotifyListEntity;
import com.selbedex.ddwmerchant.model.eventbus.MessageRefreshEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.LogUtils;

import de.devland.esperandro.Esperandro;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {
    @Bind(R.id.elv_message)
    ExpandableListView elvMessage;

    /**
     * Created in initData and used by both asynchronous callbacks, which call notifyDataSetChanged
     * after editing the lists the adapter was built with.
     */
    private MessageExpandableLVAdapter adapter;
    /**
     * Child rows of the notification group, built from notifyEntityArrayList. The same list object
     * goes into every notification group entry, so clearing it empties the group on screen.
     */
    private ArrayList<MessageChildEntity> notifyList = new ArrayList<>();
    /**
     * Child rows of the letter group, one per RongIM conversation.
     */
    private ArrayList<MessageChildEntity> msgIMList = new ArrayList<>();
    /**
     * Raw notification entities from the server, also handed to the adapter.
     */
    private ArrayList<NotifyEntity> notifyEntityArrayList = new ArrayList<>();
    /**
     * Raw RongIM conversations, also handed to the adapter along with the letter rows.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    /**
     * Group list read by the adapter. Index 0 holds notifications and index 1 holds letters; the
     * callbacks remove and re-add entries at these positions.
     */
    private ArrayList<MessageParentEntity> parentEntityArrayList = new ArrayList<>();
    /**
     * Set from the server's count before getNotifyList runs, then stored in the notification
     * group.
     */
    private int unReadCount = 0;
    /**
     * Only customer-service and private conversations are requested from RongIM.
     */
    private Conversation.ConversationType[] conversationType = {Conversation.ConversationType.CUSTOMER_SERVICE, Conversation.ConversationType.PRIVATE};

    public MessageFragment() {
        //Required empty public constructor
    }

    public static MessageFragment newInstance() {

        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int appointLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initData() {
        // Both requests are asynchronous; their callbacks fill the lists below and index into the
        // two groups added next.
        getUnreadCount();
        getIMMessageList();

        // Placeholder groups have empty subtitles. unReadCount is whatever the field holds at this
        // moment, which is 0 on the first load.
        parentEntityArrayList.add(0, new MessageParentEntity(getString(R.string.notify), "", R.drawable.ic_message_notify, notifyList, unReadCount));
        parentEntityArrayList.add(1, new MessageParentEntity(getString(R.string.letter), "", R.drawable.ic_message_msg, msgIMList, 0));

        // The adapter gets the same list objects the callbacks change, so notifyDataSetChanged is
        // enough to show new data.
        adapter = new MessageExpandableLVAdapter(mContext, parentEntityArrayList, notifyEntityArrayList, conversationList);

        elvMessage.setAdapter(adapter);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Child and raw lists are cleared so a reload doesn't duplicate rows.
        // parentEntityArrayList is kept, because each load replaces its own group.
        if (event instanceof MessageRefreshEvent) {
            notifyList.clear();
            msgIMList.clear();
            notifyEntityArrayList.clear();
            conversationList.clear();
            getUnreadCount();
            getIMMessageList();
        }
    }

    /**
     * Fetches the unread count, then the notification list, whose group shows that count.
     */
    private void getUnreadCount() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        MessageController messageController = new MessageController();
        messageController.getUnreadCount(new BaseSubscriber<>(mContext, new SubscriberOnNextListener<BaseDataEntity<String>>() {
            @Override
            public void onNext(BaseDataEntity<String> baseDataEntity) {
                // The data is the count as text. For example, "3" sets unReadCount to 3, and a
                // non-numeric value makes parseInt throw. Null data keeps the previous count.
                if (baseDataEntity.getData() != null) {
                    unReadCount = Integer.parseInt(baseDataEntity.getData().toString());
                }
                // The notification list is fetched after the count on both success and error, so
                // the group built from it carries the latest count.
                getNotifyList();
            }

            @Override
            public void onError(int code) {
                getNotifyList();
            }
        }), accountSharedPreferences.access_token(), 1, "");
    }

    /**
     * Loads notifications and converts each NotifyEntity into a MessageChildEntity with id, image,
     * title, content and creation time, then rebuilds the group at index 0.
     */
    private void getNotifyList() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        MessageController messageController = new MessageController();
        messageController.getNotifyList(new BaseSubscriber<>(mContext, new SubscriberOnNextListener<BaseDataEntity<NotifyListEntity>>() {
            @Override
            public void onNext(BaseDataEntity<NotifyListEntity> baseDataEntity) {
                if (baseDataEntity.getData() != null) {
                    // Appends to the raw list. After a refresh the list starts empty, so its size
                    // equals the size of this reply's list.
                    notifyEntityArrayList.addAll(baseDataEntity.getData().getList());
                    // With no notifications the existing group at index 0 stays, with the new count.
                    if (notifyEntityArrayList != null && notifyEntityArrayList.size() > 0) {
                        // The old notification group is removed before the new one is inserted at
                        // the same index, which keeps the letter group at index 1.
                        parentEntityArrayList.remove(0);
                        for (int i = 0; i < notifyEntityArrayList.size(); i++) {
                            MessageChildEntity childEntity = new MessageChildEntity();
                            childEntity.setId(notifyEntityArrayList.get(i).getNotityId());
                            childEntity.setImg(notifyEntityArrayList.get(i).getImg());
                            childEntity.setTitle(notifyEntityArrayList.get(i).getNotifyTitle());
                            childEntity.setContent(notifyEntityArrayList.get(i).getNotifyContent());
                            childEntity.setCreateTime(notifyEntityArrayList.get(i).getCreateTime());
                            notifyList.add(childEntity);
                        }

                        MessageParentEntity parentEntity = new MessageParentEntity(getString(R.string.notify), getString(R.string.new_notify), R.drawable.ic_message_notify, notifyList, unReadCount);
                        // If the group list became empty after the removal, add appends, which
                        // also puts the group at index 0; otherwise the group is inserted ahead of
                        // the letter group.
                        if (parentEntityArrayList.size() > 0) {
                            parentEntityArrayList.add(0, parentEntity);
                        } else {
                            parentEntityArrayList.add(parentEntity);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        parentEntityArrayList.get(0).setUnread(unReadCount);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        }), accountSharedPreferences.access_token(), 0, "noread");
    }

    /**
     * Reads local RongIM conversations, adds up their unread messages, and rebuilds the letter
     * group with one child per conversation.
     */
    private void getIMMessageList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    // The letter group at index 1 is removed here and a new one is appended below.
                    // When no conversations come back, the placeholder stays.
                    parentEntityArrayList.remove(1);
                    int unreadNumber = 0;
                    conversationList.addAll(conversations);
                    for (Conversation conversation : conversations) {
                        unreadNumber += conversation.getUnreadMessageCount();
                        MessageContent messageContent = conversation.getLatestMessage();
                        // Name and portrait come from RongIM's user cache. For an uncached user,
                        // the target id is used as both id and name, with an empty portrait Uri.
                        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
                        if (userInfo == null) {
                            userInfo = new UserInfo(conversation.getTargetId(), conversation.getTargetId(), Uri.parse(""));
                        }

                        MessageChildEntity messageChildEntity = new MessageChildEntity();
                        messageChildEntity.setId(userInfo.getUserId());
                        messageChildEntity.setTitle(userInfo.getName());
                        messageChildEntity.setImg(userInfo.getPortraitUri().toString());
                        messageChildEntity.setUnread(conversation.getUnreadMessageCount());

                        // Latest-message preview: voice and image messages show fixed strings,
                        // text and rich messages show their content, and any other type leaves the
                        // content unset.
                        if (messageContent instanceof VoiceMessage) {
                            messageChildEntity.setContent(getString(R.string.voice));
                        } else if (messageContent instanceof ImageMessage) {
                            messageChildEntity.setContent(getString(R.string.image));
                        } else if (messageContent instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) messageContent;
                            String message = textMessage.getContent();
                            messageChildEntity.setContent(message);
                        } else if (messageContent instanceof RichContentMessage) {
                            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                            messageChildEntity.setContent(richContentMessage.getContent());
                        }
                        msgIMList.add(messageChildEntity);
                    }
                    // unreadNumber is the sum over all conversations; for example, counts of 2 and
                    // 5 give 7.
                    MessageParentEntity parentEntity = new MessageParentEntity(getString(R.string.letter), getString(R.string.new_message), R.drawable.ic_message_msg, msgIMList, unreadNumber);
                    // Appended, so it lands at index 1 when the notification group holds index 0.
                    parentEntityArrayList.add(parentEntity);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors are only logged, and the letter group keeps its current entry.
                LogUtils.i("log", "=====" + e.getMessage());
            }
        }, conversationType);
    }
}
