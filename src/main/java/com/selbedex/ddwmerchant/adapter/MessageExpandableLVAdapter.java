/*
 * Feeds an ExpandableListView with message groups. Group 0 holds notification rows and group 1
 * holds instant-messaging conversation rows, and each child row has a tap action and a delete
 * action. The row text comes from each MessageParentEntity and its MessageChildEntity list.
 * notifyEntityArrayList and conversationList are read by the same child position as group 0 and
 * group 1, so each must stay index-aligned with its group's child list. Deleting goes through a
 * server call for notifications or RongIMClient for conversations, and on success the same index
 * is removed from both lists before notifyDataSetChanged redraws. Drawing an expanded group header
 * also posts a PushEvent with show set to false on the default EventBus.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.control.MessageController;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MessageChildEntity;
import com.selbedex.ddwmerchant.model.MessageParentEntity;
import com.selbedex.ddwmerchant.model.NotifyEntity;
import com.selbedex.ddwmerchant.model.eventbus.PushEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.StringUtils;

import de.devland.esperandro.Esperandro;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageExpandableLVAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ImageManager imageManager;
    private AccountSharedPreferences accountSharedPreferences;
    /**
     * Groups in display order. Only positions 0 and 1 get a badge rule in getGroupView and a child
     * layout in getChildView.
     */
    private ArrayList<MessageParentEntity> parentEntities;
    /**
     * Notification records read by child position in group 0. The click handler takes the type and
     * id from here, while the row text comes from the child entity, so the two lists must line up
     * index for index.
     */
    private ArrayList<NotifyEntity> notifyEntityArrayList;
    /**
     * Conversations read by child position in group 1, only to get the conversation type passed to
     * removal, so this list must stay in step with group 1's child list.
     */
    private List<Conversation> conversationList;

    /**
     * Keeps the caller's list references as given. Deletions made by the callbacks below therefore
     * change the caller's lists too.
     */
    public MessageExpandableLVAdapter(Context context, ArrayList<MessageParentEntity> parentEntities, ArrayList<NotifyEntity> notifyEntityArrayList, List<Conversation> conversationList){
        this.context = context;
        this.parentEntities = parentEntities;
        this.notifyEntityArrayList = notifyEntityArrayList;
        this.conversationList = conversationList;
        inflater = LayoutInflater.from(context);
        imageManager = new ImageManager(context);
        // These account preferences supply the customer-service IM id that group 1 clicks compare
        // against.
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, context);
    }


    @Override
    public int getGroupCount() {
        return parentEntities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the parent's child list, so removing an item from that
        // list shrinks the group on the next redraw.
        return parentEntities.get(groupPosition).getChildEntities().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentEntities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentEntities.get(groupPosition).getChildEntities().get(childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when a child is deleted, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A recycled header is reused when one is passed in; a new one is inflated without
        // attaching it to parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_message_parent,null);

        ImageView iconIv = (ImageView) convertView.findViewById(R.id.iv_msg_icon);
        TextView notifyTv = (TextView) convertView.findViewById(R.id.tv_notify);
        TextView subContentTv = (TextView) convertView.findViewById(R.id.tv_notify_sub);
        TextView unreadTv = (TextView) convertView.findViewById(R.id.tv_unread);

        iconIv.setImageResource(parentEntities.get(groupPosition).getTitleImg());
        notifyTv.setText(parentEntities.get(groupPosition).getTitle());
        // An empty subtitle hides the second line entirely instead of showing a blank line.
        if (StringUtils.isEmpty(parentEntities.get(groupPosition).getSubTitle())){
            subContentTv.setVisibility(View.GONE);
        }else{
            subContentTv.setVisibility(View.VISIBLE);
            subContentTv.setText(parentEntities.get(groupPosition).getSubTitle());
        }

        // Groups 0 and 1 use the same badge rule: the badge is hidden when unread is 0, otherwise
        // it shows the count as text, for example 3 shows "3".
        if (groupPosition == 0){
            if (parentEntities.get(groupPosition).getUnread() == 0){
                unreadTv.setVisibility(View.GONE);
            }else{
                unreadTv.setVisibility(View.VISIBLE);
                unreadTv.setText(""+parentEntities.get(groupPosition).getUnread());
            }
        }else if (groupPosition == 1){
            if (parentEntities.get(groupPosition).getUnread() == 0){
                unreadTv.setVisibility(View.GONE);
            }else{
                unreadTv.setVisibility(View.VISIBLE);
                unreadTv.setText(""+parentEntities.get(groupPosition).getUnread());
            }
        }

        ImageView ivExpand = (ImageView) convertView.findViewById(R.id.iv_expand);
        // The event fires every time an expanded header is drawn, not only at the moment of
        // expanding, so subscribers may receive show=false repeatedly.
        if (isExpanded) {
            PushEvent pushEvent = new PushEvent();
            pushEvent.setShow(false);
            EventBus.getDefault().post(pushEvent);
            ivExpand.setImageResource(R.drawable.ic_arrow_up);
        }
        else
            ivExpand.setImageResource(R.drawable.ic_arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated every time, because the two groups use
        // different layouts and the adapter reports no separate child view types.
        if (groupPosition == 0){
            convertView = inflater.inflate(R.layout.item_message_notify_child,null);
            final LinearLayout deleteLlyt = (LinearLayout) convertView.findViewById(R.id.llyt_delete);
            TextView timeTv = (TextView)convertView.findViewById(R.id.tv_notify_time);
            TextView titleTv = (TextView) convertView.findViewById(R.id.tv_notify_title);
            ImageView iconIv = (ImageView) convertView.findViewById(R.id.iv_notify_pic);
            TextView contentTv = (TextView)convertView.findViewById(R.id.tv_notify_content);
            RelativeLayout clickRlyt = (RelativeLayout) convertView.findViewById(R.id.rlyt_click);

            // The list and the entity are captured as final, so the listeners act on the objects
            // present when this row was drawn.
            final ArrayList<MessageChildEntity> childEntityArrayList = parentEntities.get(groupPosition).getChildEntities();
            final MessageChildEntity childEntity = childEntityArrayList.get(childPosition);

            timeTv.setText(childEntity.getCreateTime());
            titleTv.setText(childEntity.getTitle());
            contentTv.setText(childEntity.getContent());
            imageManager.loadResImageSmall(R.drawable.ic_notify_icon,iconIv);

            clickRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is read from notifyEntityArrayList at the same child position. Type
                    // 1 calls NavigatManager.gotoActiveMain, type 2 calls gotoPassDetail with that
                    // notification's id, and any other type does nothing.
                    int type = notifyEntityArrayList.get(childPosition).getProperty().getType();
                    if (type == 1){
                        NavigatManager.gotoActiveMain(context);
                    }else if(type == 2){
                        NavigatManager.gotoPassDetail(context,notifyEntityArrayList.get(childPosition).getNotityId());
                    }
                }
            });

            deleteLlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // childPosition is fixed when the row is drawn, and deleteNotify removes that
                    // index only after the server confirms the deletion.
                    deleteNotify(childEntity.getId(),childPosition,childEntityArrayList);
                }
            });
        }else if (groupPosition == 1){
            convertView = inflater.inflate(R.layout.item_message_msg_child,null);
            RelativeLayout clickRlyt = (RelativeLayout) convertView.findViewById(R.id.rlyt_click);
            final LinearLayout deleteLlyt = (LinearLayout) convertView.findViewById(R.id.llyt_delete);
            ImageView iconIv = (ImageView) convertView.findViewById(R.id.iv_headpic);
            TextView titleTv = (TextView)convertView.findViewById(R.id.tv_notify);
            TextView contentTv = (TextView)convertView.findViewById(R.id.tv_notify_sub);
            TextView unreadTv = (TextView)convertView.findViewById(R.id.tv_unread_msg);

            final ArrayList<MessageChildEntity> childEntityArrayList = parentEntities.get(groupPosition).getChildEntities();
            final MessageChildEntity childEntity = childEntityArrayList.get(childPosition);

            titleTv.setText(childEntity.getTitle());
            contentTv.setText(childEntity.getContent());
            imageManager.loadRoundUrlImage(childEntity.getImg(),iconIv);
            // Badge per conversation: hidden at 0 unread, otherwise the count.
            if (childEntity.getUnread() == 0){
                unreadTv.setVisibility(View.GONE);
            }else{
                unreadTv.setVisibility(View.VISIBLE);
                unreadTv.setText(""+childEntity.getUnread());
            }
            clickRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap subtracts this conversation's unread count from the group total
                    // before zeroing it. For example, a group total of 5 and a child count of 2
                    // leave 3 and 0. Zeroing first would subtract nothing.
                    parentEntities.get(groupPosition).setUnread(parentEntities.get(groupPosition).getUnread() - childEntity.getUnread());
                    childEntity.setUnread(0);
                    notifyDataSetChanged();
                    // A conversation whose id equals the account's customer-service IM id opens
                    // the customer-service screen. Any other id opens a conversation with that id
                    // and title.
                    if(accountSharedPreferences.im_custom().equals(childEntity.getId())){
                        NavigatManager.gotoCustomService(context);
                    }else{
                        NavigatManager.gotoConversation(context,childEntity.getId(),childEntity.getTitle());
                    }
                }
            });
            deleteLlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversation type comes from conversationList at the same position,
                    // which is why that list must match group 1's children.
                    removeIMMsg(childEntity.getId(),childPosition,childEntityArrayList,conversationList.get(childPosition).getConversationType());
                }
            });
        }

        return convertView;
    }


    /**
     * Asks the server, through MessageController, to delete the notification with this id, using
     * the stored access token and a ProgressSubscriber bound to context. Only onNext changes
     * state: it removes position from both the child list and notifyEntityArrayList so they stay
     * aligned, then redraws. An error leaves both lists as they were.
     */
    private void deleteNotify(String id, final int position, final ArrayList<MessageChildEntity> childEntityArrayList){
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, context);
        MessageController messageController = new MessageController();
        messageController.deleteNotify(new ProgressSubscriber<>(context, new SubscriberOnNextListener<BaseDataEntity>() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onNext(BaseDataEntity baseDataEntity) {
                childEntityArrayList.remove(position);
                notifyEntityArrayList.remove(position);
                notifyDataSetChanged();
            }
        }), accountSharedPreferences.access_token(),id);
    }

    /**
     * Asks RongIMClient to remove the conversation with this type and target id. On success it
     * drops index position from the child list and conversationList together, then redraws. An
     * error leaves both lists untouched.
     */
    private void removeIMMsg(String id, final int position, final ArrayList<MessageChildEntity> childEntityArrayList,Conversation.ConversationType conversationType){
        RongIMClient.getInstance().removeConversation(conversationType, id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                childEntityArrayList.remove(position);
                conversationList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }



}
