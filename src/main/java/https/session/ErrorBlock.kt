package https.session

import com.belritra.datacapture.core.internal.module.https.belritra.v_2

internal class ErrorBlock(message: String) {
    private final val error: v_2
    public override fun toString(): String {
        // For a message "m" this gives "Block{error=m}".
        return "Block{error=" + this.error.message + '}'
    }

    init {
        this.error = v_2(message)
    }
}
