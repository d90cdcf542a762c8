/*
 * Deletes one message row per ConversationTurnInfo entity, matched on its primId; Room's delete
 * adapter prepares the createQuery statement and calls bind once for each entity.
 */
package app.messages.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import model.ConversationTurnInfo;

public final class MessageDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement _stmt, Object entity) {
        ConversationTurnInfo conversationTurnInfo = (ConversationTurnInfo) entity;
        // The primId fills the single placeholder in the WHERE clause of createQuery.
        _stmt.bindLong(1, conversationTurnInfo.primId);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `message` WHERE `message_primid` = ?";
    }
}
