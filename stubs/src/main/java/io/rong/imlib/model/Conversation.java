// Stand-in for the RongCloud IM conversation: one chat this device holds, by type and target id.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, CUSTOMER_SERVICE
    }

    private final ConversationType conversationType;
    private final String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * No messages reach the stand-in, so nothing is unread.
     */
    public int getUnreadMessageCount() {
        return 0;
    }

    /**
     * No messages reach the stand-in, so there is no latest one.
     */
    public MessageContent getLatestMessage() {
        return null;
    }
}
