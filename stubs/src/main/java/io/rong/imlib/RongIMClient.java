// Stand-in for the RongCloud IM client: a local connection state and the conversations this device holds, kept in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Conversation> conversations = new ArrayList<>();
    private ConnectionStatusListener connectionStatusListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Any non-empty token connects at once, as the user the token names; an empty one is
     * reported as incorrect.
     */
    public void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        currentUserId = token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(currentUserId);
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * The connected user's id, or null while not connected.
     */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    /**
     * Adds the conversation unless this device already holds it; the newest comes first.
     */
    public void addConversation(Conversation.ConversationType type, String targetId) {
        if (findConversation(type, targetId) == null) {
            conversations.add(0, new Conversation(type, targetId));
        }
    }

    /**
     * Answers later on the main thread, as the IM cloud does.
     */
    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (Arrays.asList(types).contains(conversation.getConversationType())) {
                result.add(conversation);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = findConversation(type, targetId);
        conversations.remove(conversation);
        callback.onSuccess(conversation != null);
    }

    private Conversation findConversation(Conversation.ConversationType type, String targetId) {
        for (Conversation conversation : conversations) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                return conversation;
            }
        }
        return null;
    }

    public static abstract class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0), DISCONNECTED(1), KICKED_OFFLINE_BY_OTHER_CLIENT(2);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * The stand-in never fails, so it has no codes to report.
     */
    public enum ErrorCode {
        ;

        public String getMessage() {
            return name();
        }
    }
}
