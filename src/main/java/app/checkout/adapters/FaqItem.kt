/*
 * Holds one FAQ entry: an id, a category and HTML content text.
 */
package app.checkout.adapters

 data class FaqItem(
  val id: String,
  val category: String,
  val content: String
)
