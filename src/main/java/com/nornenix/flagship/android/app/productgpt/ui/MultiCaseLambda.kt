/*
 * Bundles many unrelated one-argument functions into a single class and picks the behaviour from
 * the index given at construction. The branches set Compose semantics, rewrite a regex match, pad
 * or encode strings, pick dispatchers out of a coroutine context, and run SQL on a
 * SQLiteConnection. Each call stands alone, with no state beyond the index. Every branch casts the
 * argument to the type it expects, so the wrong argument type throws ClassCastException.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.calberel.android.framework.modernization.data.api.util.urlEncodeData
import model.ConversationTurnInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.search.SearchSuggestionEntity

/**
 * Every invoke switches on the fixed index alone, so one instance gives the same behaviour on
 * every call and can be reused freely.
 */
class MultiCaseLambda (private val index: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                // Sets the accessibility description that a screen reader announces for this node.
                val richEditText = p0 as SemanticsPropertyReceiver
                richEditText.contentDescription = "Type a message"
                return Unit
            }

            2 -> {
                val match = p0 as MatchResult
                val value = match.value
                // Rewrites only the first width declaration. The pattern takes "width", a colon,
                // optional spaces, then everything up to a semicolon or quote, so "style='width:
                // 320px; height: 10px'" becomes "style='width: 100%; height: 10px'".
                val widened = Regex("width:\\s*[^;'\"]+").replaceFirst(value, "width: 100%")
                // Replacing value inside match.value, which is the same string, yields the widened
                // text itself.
                return match.value.replace(value, widened)
            }

            4 -> {
                return Unit
            }

            // This branch is empty, so control falls through to the final return and the argument
            // comes back unchanged.
            6 -> {
            }

            7 -> {
                // Returns a Boolean that is true only for a null argument.
                return p0 == null
            }

            8 -> {
                // A non-null value is asserted on null, so this branch always fails.
                throw NullPointerException()
            }

            9 -> {
                val string = p0 as String
                // Blank strings shorter than four characters become four spaces; others get a four-space indent
                return if (string.isNullOrBlank()) {
                    // For example, two spaces become four spaces, a blank string of six spaces is
                    // returned as it is, and "x" becomes "    x".
                    if (string.length < 4) "    " else string
                } else "    $string"
            }

            10 -> {
                val key = p0 as CoroutineContext.Element
                // Yields the element when it is a CoroutineDispatcher and null otherwise, so a
                // non-dispatcher element never throws here.
                return (key as? CoroutineDispatcher)
            }

            11 -> {
                val key = p0 as CoroutineContext.Element
                return (key as? ExecutorCoroutineDispatcher)
            }

            12, 13, 14 -> {
                val key = p0 as Map.Entry<*, *>
                // Only the value goes through urlEncodeData, because of call precedence, while the
                // key is written by toString without encoding. A null value is turned into the
                // empty string before encoding.
                return key.key.toString() + '=' + (key.value as String?).orEmpty()
                    .urlEncodeData()
            }

            15 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM product")
                try {
                    // The single step runs the delete. The changed-row count is then read on the
                    // same connection, so it must come after step and before any other write on
                    // it.
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    // Closing in finally frees the prepared statement even when step or the count
                    // throws.
                    statement.close()
                }
            }

            17 -> {
                val connection = p0 as SQLiteConnection
                // Same delete-and-count pattern as the product branch, applied to the message
                // table.
                val statement = connection.prepare("DELETE FROM message")
                try {
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            16 -> {
                val statement = (p0 as SQLiteConnection)
                    .prepare("SELECT * FROM message ORDER BY time_stamp DESC LIMIT 1")
                try {
                    // Column positions are looked up by name once, before stepping, and a missing
                    // column throws here.
                    val _cursorIndexOfMessagePrimid = getColumnIndexOrThrow(statement, "message_primid")
                    val _cursorIndexOfConversationId = getColumnIndexOrThrow(statement, "conversation_id")
                    val _cursorIndexOfMessageId = getColumnIndexOrThrow(statement, "message_id")
                    val _cursorIndexOfTimeStamp = getColumnIndexOrThrow(statement, "time_stamp")
                    val _cursorIndexOfReqMessage = getColumnIndexOrThrow(statement, "req_message")
                    val _cursorIndexOfResMessage = getColumnIndexOrThrow(statement, "res_message")
                    val _cursorIndexOfFbFlag = getColumnIndexOrThrow(statement, "fb_flag")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    // Text columns are checked with isNull before getText, so SQL NULL becomes a
                    // Kotlin null. The two integer columns are read with getLong without that
                    // check.
                    val _result = if (statement.step()) {
                        val _tmpMessagePrimid = statement.getLong(_cursorIndexOfMessagePrimid)
                        val _tmpConversationId: String?
                        if (statement.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null
                        } else {
                            _tmpConversationId = statement.getText(_cursorIndexOfConversationId)
                        }
                        val _tmpMessageId: String?
                        if (statement.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = statement.getText(_cursorIndexOfMessageId)
                        }
                        val _tmpTimeStamp = statement.getLong(_cursorIndexOfTimeStamp)
                        val _tmpReqMessage: String?
                        if (statement.isNull(_cursorIndexOfReqMessage)) {
                            _tmpReqMessage = null
                        } else {
                            _tmpReqMessage = statement.getText(_cursorIndexOfReqMessage)
                        }
                        val _tmpResMessage: String?
                        if (statement.isNull(_cursorIndexOfResMessage)) {
                            _tmpResMessage = null
                        } else {
                            _tmpResMessage = statement.getText(_cursorIndexOfResMessage)
                        }
                        val _tmpFbFlag: String?
                        if (statement.isNull(_cursorIndexOfFbFlag)) {
                            _tmpFbFlag = null
                        } else {
                            _tmpFbFlag = statement.getText(_cursorIndexOfFbFlag)
                        }
                        val _tmpStatus: String?
                        if (statement.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = statement.getText(_cursorIndexOfStatus)
                        }
                        ConversationTurnInfo(
                            _tmpMessagePrimid,
                            _tmpConversationId,
                            _tmpMessageId,
                            _tmpTimeStamp,
                            _tmpReqMessage,
                            _tmpResMessage,
                            _tmpFbFlag,
                            _tmpStatus
                        )
                    } else {
                        null
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }

            3 -> {
                return Unit
            }

            1 -> {
                return Unit
            }

            5 -> {
                return (p0 as Sequence<*>).iterator()
            }

            else -> {
                // Any index not matched above, negative ones included, lands here and reads at
                // most five suggestions, highest id first.
                val statement = (p0 as SQLiteConnection)
                    .prepare("SELECT * FROM SearchSuggestionTable ORDER BY id DESC LIMIT 5")
                try {
                    val _cursorIndexOfId: Int =
                        getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfSearchTerm: Int =
                        getColumnIndexOrThrow(statement, "searchTerm")
                    val _cursorIndexOfDisplayPosition: Int =
                        getColumnIndexOrThrow(statement, "displayPosition")
                    val _result = mutableListOf<SearchSuggestionEntity>()
                    // Stepping stops when the rows run out, so an empty table yields an empty list
                    // rather than null.
                    while (statement.step()) {
                        val _item: SearchSuggestionEntity
                        // The stored integer is read as a Long and narrowed to Int for the entity.
                        val _tmpId = statement.getLong(_cursorIndexOfId).toInt()
                        val _tmpSearchTerm: String?
                        if (statement.isNull(_cursorIndexOfSearchTerm)) {
                            _tmpSearchTerm = null
                        } else {
                            _tmpSearchTerm = statement.getText(_cursorIndexOfSearchTerm)
                        }
                        val _tmpDisplayPosition = statement.getLong(_cursorIndexOfDisplayPosition).toInt()
                        // searchTerm is a NOT NULL column, so a stored row always has one.
                        _item = SearchSuggestionEntity(
                            _tmpId, _tmpSearchTerm!!, _tmpDisplayPosition
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
        }
        // Only index 6 reaches this line, since every other branch returns or throws.
        return p0
    }
}
