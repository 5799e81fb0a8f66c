package unnamed

import android.content.Context

// Both methods are no-ops.
object ShareStub {

		fun prepare(context: Context, data: String, path: String) {
		}

		fun reset(){

		}
}
