/*
 * Room open delegate for a schema at version 1 with a message table and a product table, where
 * product rows belong to a message. Room calls createAllTables for a new database and onOpen each
 * time the database opens. During migration it calls onPreMigrate, then validates the migrated
 * schema. onValidateSchema rebuilds the expected TableInfo of each table and compares it with what
 * SQLite reports, stopping at the first table that does not match.
 */
package schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.nornenix.flagship.android.app.productgpt.data.local.database.ProductGptDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ChatSchemaOpenDelegate extends RoomOpenDelegate {
   /**
    * Used only in onOpen, to start invalidation tracking on the opened connection.
    */
   public final ProductGptDatabase_Impl database;

   public ChatSchemaOpenDelegate(ProductGptDatabase_Impl database) {
      // The first hash string is the same one written into room_master_table, so Room can detect a
      // schema that no longer matches this code.
      super(1, "e9484e1531b7be06dde06267c822c6f7", "82dae64c01d828a9ecc334ee4e9f1457");
      this.database = database;
   }

   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // message_primid is an AUTOINCREMENT key, so product rows can refer to it; status and
      // time_stamp are the only other NOT NULL columns.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message` (`message_primid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT, `message_id` TEXT, `time_stamp` INTEGER NOT NULL, `req_message` TEXT, `res_message` TEXT, `fb_flag` TEXT, `status` TEXT NOT NULL)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`sno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_product_id` INTEGER NOT NULL, `sku` TEXT, `catentry_id` TEXT, `entitled_item_id` TEXT, `action_url` TEXT, `name` TEXT, `colour` TEXT, `live_price` REAL, `regular_price` REAL, `current_price` REAL, `price_adv_price` REAL, `price_per_unit` TEXT, `image_url` TEXT, `promotion` TEXT NOT NULL, `offer_roundle` INTEGER, `price_advroundle` INTEGER, `addto_basket_flag` INTEGER, FOREIGN KEY(`msg_product_id`) REFERENCES `message`(`message_primid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // Indexes the foreign key column, and onValidateSchema expects exactly this index name with
      // ascending order.
      SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_msg_product_id` ON `product` (`msg_product_id`)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row id 42 holds the identity hash that Room compares with the hash passed to the
      // constructor.
      SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9484e1531b7be06dde06267c822c6f7')");
   }

   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      // Only the two entity tables are dropped; room_master_table and the index are not named
      // here, although SQLite removes an index together with its table.
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
   }

   @Override
   public final void onCreate(SQLiteConnection connection) {
   }

   @Override
   public final void onOpen(SQLiteConnection connection) {
      // SQLite keeps foreign key enforcement off by default and the setting belongs to each
      // connection, so it is turned on again at every open.
      SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
      this.database.initInvalidationTracker(connection);
   }

   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
   }

   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
      // Removes FTS sync triggers before migration, as Room requires before it rewrites tables.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   @Override
   public final ValidationResult onValidateSchema(SQLiteConnection connection) {
      // Each Column takes the name, the declared type, a not-null flag, the primary key position
      // (1 for the key, 0 for others), a default value and how it was created; the map size equals
      // the eight columns declared for message.
      HashMap messageColumns = new HashMap(8);
      TableInfo.Column column = new TableInfo.Column("message_primid", "INTEGER", true, 1, null, 1);
      messageColumns.put("message_primid", column);
      column = new TableInfo.Column("conversation_id", "TEXT", false, 0, null, 1);
      messageColumns.put("conversation_id", column);
      column = new TableInfo.Column("message_id", "TEXT", false, 0, null, 1);
      messageColumns.put("message_id", column);
      column = new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1);
      messageColumns.put("time_stamp", column);
      column = new TableInfo.Column("req_message", "TEXT", false, 0, null, 1);
      messageColumns.put("req_message", column);
      column = new TableInfo.Column("res_message", "TEXT", false, 0, null, 1);
      messageColumns.put("res_message", column);
      column = new TableInfo.Column("fb_flag", "TEXT", false, 0, null, 1);
      messageColumns.put("fb_flag", column);
      column = new TableInfo.Column("status", "TEXT", true, 0, null, 1);
      messageColumns.put("status", column);
      // message has no foreign keys or indices, so the expected sets are empty, and any extra
      // index found in the database makes validation fail.
      HashSet messageForeignKeys = new HashSet(0);
      HashSet messageIndices = new HashSet(0);
      TableInfo expectedMessage = new TableInfo("message", messageColumns, messageForeignKeys, messageIndices);
      // Reads the live table description from SQLite, so the comparison covers columns, foreign
      // keys and indices together.
      TableInfo foundMessage = TableInfo.read(connection, "message");
      if (!expectedMessage.equals(foundMessage)) {
         StringBuilder builder = new StringBuilder();
         builder.append("message(com.nornenix.flagship.android.app.productgpt.data.local.entity.GptMessageEntity).\n Expected:\n");
         builder.append(expectedMessage);
         builder.append("\n Found:\n");
         builder.append(foundMessage);
         // The failure message names the table and its entity class and prints the expected and
         // found descriptions, so a mismatch can be traced to a column.
         return new ValidationResult(false, builder.toString());
      } else {
         // Product is checked only after message has passed; its map holds the eighteen columns of
         // the CREATE statement.
         HashMap productColumns = new HashMap(18);
         column = new TableInfo.Column("sno", "INTEGER", true, 1, null, 1);
         productColumns.put("sno", column);
         column = new TableInfo.Column("msg_product_id", "INTEGER", true, 0, null, 1);
         productColumns.put("msg_product_id", column);
         column = new TableInfo.Column("sku", "TEXT", false, 0, null, 1);
         productColumns.put("sku", column);
         column = new TableInfo.Column("catentry_id", "TEXT", false, 0, null, 1);
         productColumns.put("catentry_id", column);
         column = new TableInfo.Column("entitled_item_id", "TEXT", false, 0, null, 1);
         productColumns.put("entitled_item_id", column);
         column = new TableInfo.Column("action_url", "TEXT", false, 0, null, 1);
         productColumns.put("action_url", column);
         column = new TableInfo.Column("name", "TEXT", false, 0, null, 1);
         productColumns.put("name", column);
         column = new TableInfo.Column("colour", "TEXT", false, 0, null, 1);
         productColumns.put("colour", column);
         column = new TableInfo.Column("live_price", "REAL", false, 0, null, 1);
         productColumns.put("live_price", column);
         column = new TableInfo.Column("regular_price", "REAL", false, 0, null, 1);
         productColumns.put("regular_price", column);
         column = new TableInfo.Column("current_price", "REAL", false, 0, null, 1);
         productColumns.put("current_price", column);
         column = new TableInfo.Column("price_adv_price", "REAL", false, 0, null, 1);
         productColumns.put("price_adv_price", column);
         column = new TableInfo.Column("price_per_unit", "TEXT", false, 0, null, 1);
         productColumns.put("price_per_unit", column);
         column = new TableInfo.Column("image_url", "TEXT", false, 0, null, 1);
         productColumns.put("image_url", column);
         // promotion is the only TEXT column in product declared NOT NULL, matching the CREATE
         // statement.
         column = new TableInfo.Column("promotion", "TEXT", true, 0, null, 1);
         productColumns.put("promotion", column);
         column = new TableInfo.Column("offer_roundle", "INTEGER", false, 0, null, 1);
         productColumns.put("offer_roundle", column);
         column = new TableInfo.Column("price_advroundle", "INTEGER", false, 0, null, 1);
         productColumns.put("price_advroundle", column);
         column = new TableInfo.Column("addto_basket_flag", "INTEGER", false, 0, null, 1);
         productColumns.put("addto_basket_flag", column);
         HashSet productForeignKeys = new HashSet(1);
         // Arguments are the referenced table, the delete action, the update action, then the
         // local and the referenced columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION.
         TableInfo.ForeignKey foreignKey = new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION", Arrays.asList("msg_product_id"), Arrays.asList("message_primid"));
         productForeignKeys.add(foreignKey);
         HashSet productIndices = new HashSet(1);
         // The false flag marks the index as not unique, and ASC gives the sort order for its
         // single column.
         TableInfo.Index index = new TableInfo.Index("index_product_msg_product_id", false, Arrays.asList("msg_product_id"), Arrays.asList("ASC"));
         productIndices.add(index);
         TableInfo expectedProduct = new TableInfo("product", productColumns, productForeignKeys, productIndices);
         TableInfo foundProduct = TableInfo.read(connection, "product");
         if (!expectedProduct.equals(foundProduct)) {
            StringBuilder builder = new StringBuilder();
            builder.append("product(com.nornenix.flagship.android.app.productgpt.data.local.entity.GptProductEntity).\n Expected:\n");
            builder.append(expectedProduct);
            builder.append("\n Found:\n");
            builder.append(foundProduct);
            return new ValidationResult(false, builder.toString());
         } else {
            // Both tables matched, so validation passes with no message.
            return new ValidationResult(true, (String)null);
         }
      }
   }
}
