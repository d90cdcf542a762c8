/*
 * Binds entity fields to Room insert statements for one of two tables, chosen by the kind given to
 * the constructor. Kind 0 inserts ConversationTurnInfo rows into message, and any other value
 * inserts SearchSuggestionEntity rows into SearchSuggestionTable. bind and createQuery switch on
 * the same kind, so the placeholders bound in each branch must follow the column order of that
 * branch's SQL.
 */
package app.messages.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.search.SearchSuggestionEntity;
import model.ConversationTurnInfo;

public final class MessageInsertAdapter extends EntityInsertAdapter {
    /**
     * Selects the branch in both bind and createQuery; it is final, so one adapter keeps its SQL
     * and its bindings on the same table.
     */
    public final int kind;

    public MessageInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement _stmt, Object entity) {
        switch (this.kind) {
            case 0:
                ConversationTurnInfo conversationTurnInfo = (ConversationTurnInfo) entity;
                // The SQL wraps this parameter in nullif(?, 0), so a primId of 0 is inserted as
                // NULL and SQLite assigns a new row id, while any other value is stored as given.
                _stmt.bindLong(1, conversationTurnInfo.primId);
                String conversationId = conversationTurnInfo.conversationId;
                if (conversationId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, conversationId);
                }
                String messageId = conversationTurnInfo.messageId;
                if (messageId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindText(3, messageId);
                }
                _stmt.bindLong(4, conversationTurnInfo.timeStamp);
                String reqMessage = conversationTurnInfo.reqMessage;
                if (reqMessage == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindText(5, reqMessage);
                }
                String resMessage = conversationTurnInfo.resMessage;
                if (resMessage == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindText(6, resMessage);
                }
                String fbFlag = conversationTurnInfo.fbFlag;
                if (fbFlag == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindText(7, fbFlag);
                }
                String status = conversationTurnInfo.status;
                if (status == null) {
                    _stmt.bindNull(8);
                    // Returning here ends the kind 0 case, so it does not fall through into the
                    // search suggestion binding below.
                    return;
                } else {
                    _stmt.bindText(8, status);
                    return;
                }
            default:
                SearchSuggestionEntity searchSuggestionEntity = (SearchSuggestionEntity) entity;
                _stmt.bindLong(1, searchSuggestionEntity.id);
                String searchTerm = searchSuggestionEntity.searchTerm;
                if (searchTerm == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, searchTerm);
                }
                _stmt.bindLong(3, searchSuggestionEntity.displayPosition);
                return;
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes the insert fail on an existing message_primid rather than
                // overwrite that row.
                return "INSERT OR ABORT INTO `message` (`message_primid`,`conversation_id`,`message_id`,`time_stamp`,`req_message`,`res_message`,`fb_flag`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                // The id follows the same nullif(?, 0) rule, and OR REPLACE overwrites any row
                // that already has the same id.
                return "INSERT OR REPLACE INTO `SearchSuggestionTable` (`id`,`searchTerm`,`displayPosition`) VALUES (nullif(?, 0),?,?)";
        }
    }
}
