/*
 * Loads every message row as a ConversationTurn paired with a product list, and runs as a callback
 * that Room calls with a connection. A first pass over the result collects each distinct
 * message_primid as a map key with an empty list. The statement is then reset, the DAO is handed
 * the map on the same connection, and a second pass builds one turn per row from its columns and
 * the list under its key. Both branches of the kind switch run the same query and mapping. The
 * statement is closed in finally, whether the load succeeds or throws.
 */
package app.messages.db;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import model.ConversationTurn;
import model.ConversationTurnInfo;

public final class MessageListQuery implements Function1 {
    /**
     * Selects the switch branch in invoke; both branches do the same work.
     */
    public final int kind;
    /**
     * Its loadProductsByMsgId receives the key map between the two passes, on the connection this
     * query uses.
     */
    public final BasketAdapter dao;

    public MessageListQuery(BasketAdapter dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) _connection;
                // Throws a NullPointerException if dao is null, before any statement is prepared.
                this.dao.getClass();
                SQLiteStatement _stmt = connection.prepare("SELECT * FROM message");
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws before any row is read.
                    int _columnIndexOfMessagePrimid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_primid");
                    int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_id");
                    int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
                    int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_stamp");
                    int _columnIndexOfReqMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "req_message");
                    int _columnIndexOfResMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "res_message");
                    int _columnIndexOfFbFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fb_flag");
                    int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    // Keyed by message_primid, and each key is given an empty ArrayList before the
                    // map is passed to loadProductsByMsgId.
                    final LongSparseArray _map = new LongSparseArray();
                    while (_stmt.step()) {
                        long _key = _stmt.getLong(_columnIndexOfMessagePrimid);
                        // containsKey keeps the first list for a key, so repeated primIds share
                        // one list rather than replacing it.
                        if (!_map.containsKey(_key)) {
                            _map.put(_key, new ArrayList());
                        }
                    }
                    // reset rewinds the statement so that the second loop reads the same rows from
                    // the start; without it, step would return false at once and the result would
                    // be empty.
                    _stmt.reset();
                    BasketAdapter basketAdapter = this.dao;
                    // Runs after the first pass, so that every key is already in the map, and
                    // before the second pass, so that each turn can pick up its list.
                    basketAdapter.loadProductsByMsgId(connection, _map);
                    final ArrayList _result = new ArrayList();
                    while (_stmt.step()) {
                        long primId = _stmt.getLong(_columnIndexOfMessagePrimid);
                        String conversationId = _stmt.isNull(_columnIndexOfConversationId) ? null : _stmt.getText(_columnIndexOfConversationId);
                        String messageId = _stmt.isNull(_columnIndexOfMessageId) ? null : _stmt.getText(_columnIndexOfMessageId);
                        long timeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
                        String reqMessage = _stmt.isNull(_columnIndexOfReqMessage) ? null : _stmt.getText(_columnIndexOfReqMessage);
                        String resMessage = _stmt.isNull(_columnIndexOfResMessage) ? null : _stmt.getText(_columnIndexOfResMessage);
                        String fbFlag = _stmt.isNull(_columnIndexOfFbFlag) ? null : _stmt.getText(_columnIndexOfFbFlag);
                        String status = _stmt.isNull(_columnIndexOfStatus) ? null : _stmt.getText(_columnIndexOfStatus);
                        ConversationTurnInfo info = new ConversationTurnInfo(primId, conversationId, messageId, timeStamp, reqMessage, resMessage, fbFlag, status);
                        // The primid column is read again to use as the lookup key; for a row with
                        // primId 5, _map.get(5) returns the list that the first pass created for
                        // key 5.
                        long key = _stmt.getLong(_columnIndexOfMessagePrimid);
                        Object products = _map.get(key);
                        // Each key starts with an empty list from the first pass, so a message
                        // with no products gets an empty list rather than null.
                        _result.add(new ConversationTurn(info, (ArrayList) products));
                    }
                    // The rows come back in whatever order SQLite returns, because the query has
                    // no ORDER BY.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Same query, two-pass load and mapping as case 0.
            default: {
                SQLiteConnection connection = (SQLiteConnection) _connection;
                this.dao.getClass();
                SQLiteStatement _stmt = connection.prepare("SELECT * FROM message");
                try {
                    int _columnIndexOfMessagePrimid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_primid");
                    int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_id");
                    int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
                    int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_stamp");
                    int _columnIndexOfReqMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "req_message");
                    int _columnIndexOfResMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "res_message");
                    int _columnIndexOfFbFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fb_flag");
                    int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    final LongSparseArray _map = new LongSparseArray();
                    while (_stmt.step()) {
                        long _key = _stmt.getLong(_columnIndexOfMessagePrimid);
                        if (!_map.containsKey(_key)) {
                            _map.put(_key, new ArrayList());
                        }
                    }
                    // Rewinds the statement for the second pass, as in case 0.
                    _stmt.reset();
                    BasketAdapter basketAdapter = this.dao;
                    basketAdapter.loadProductsByMsgId(connection, _map);
                    final ArrayList _result = new ArrayList();
                    while (_stmt.step()) {
                        long primId = _stmt.getLong(_columnIndexOfMessagePrimid);
                        String conversationId = _stmt.isNull(_columnIndexOfConversationId) ? null : _stmt.getText(_columnIndexOfConversationId);
                        String messageId = _stmt.isNull(_columnIndexOfMessageId) ? null : _stmt.getText(_columnIndexOfMessageId);
                        long timeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
                        String reqMessage = _stmt.isNull(_columnIndexOfReqMessage) ? null : _stmt.getText(_columnIndexOfReqMessage);
                        String resMessage = _stmt.isNull(_columnIndexOfResMessage) ? null : _stmt.getText(_columnIndexOfResMessage);
                        String fbFlag = _stmt.isNull(_columnIndexOfFbFlag) ? null : _stmt.getText(_columnIndexOfFbFlag);
                        String status = _stmt.isNull(_columnIndexOfStatus) ? null : _stmt.getText(_columnIndexOfStatus);
                        ConversationTurnInfo info = new ConversationTurnInfo(primId, conversationId, messageId, timeStamp, reqMessage, resMessage, fbFlag, status);
                        long key = _stmt.getLong(_columnIndexOfMessagePrimid);
                        Object products = _map.get(key);
                        _result.add(new ConversationTurn(info, (ArrayList) products));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
