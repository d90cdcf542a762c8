/*
 * Wraps a message in a v_2 exception, built at construction, and prints it as
 * Block{error=message}.
 */
package https.session

import com.belritra.datacapture.core.internal.module.https.belritra.v_2

internal class ErrorBlock(message: String) {
    val exception: v_2
    public override fun toString(): String {
        return "Block{error=" + this.exception.message + '}'
    }

    init {
        this.exception = v_2(message)
    }
}
