package unnamed

import android.os.HandlerThread

/** A handler thread named by its caller's tag followed by its own name. */
class NamedHandlerThread(name: String, tag: String) : HandlerThread(tag + name)
