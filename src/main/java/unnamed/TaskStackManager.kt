/*
 * Keeps an in-memory task stack for single-task mode and mirrors a list of task names in
 * preferences. refreshTasks rebuilds the stack from the saved list, putting entries that match
 * configured hp classes first. replaceTask drops one entry and records it in removedTasks,
 * moveTaskToTop takes an entry out of the stack and appends it to the saved list, and isTopTask
 * reads the stack's first entry. Both lists are companion state shared by every caller in the
 * process. In multi-task mode, isTopTask answers true and the other mutators return early.
 */
package unnamed

/**
 * 任务栈管理类
 */
class TaskStackManager {
    companion object {
        // 当前任务栈
        private val taskStack: ArrayList<String> = arrayListOf()

        // 已从任务栈移除的任务
        private val removedTasks: ArrayList<String> = arrayListOf()

        /**
         * 判断指定任务是否位于任务栈首位
         * @return 非单任务模式下总是返回true
         */
        fun isTopTask(taskId: String): Boolean {
            // An empty stack gives null from getOrNull, so in single-task mode the answer is false
            // for any id.
            if (isSingleTaskMode()) {
                return taskStack.getOrNull(0) == taskId
            }
            return true
        }

        /**
         * 从本地存储加载保存的任务列表
         * @return 保存的任务列表，未保存时为空列表
         */
        private fun loadTasks(): MutableList<String> {
            // A missing value becomes an empty string, which yields an empty list rather than
            // split's one-element list holding an empty string.
            val taskString = PreferenceHelper.getInstance().getString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                ""
            ) ?: ""
            return if (taskString.isEmpty()) {
                mutableListOf()
            } else {
                // This separator has to match the one saveTasks joins with, or a saved list reads
                // back as a single entry.
                taskString.split(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toMutableList()
            }
        }

        /**
         * 刷新任务栈
         * 结果少于listSize个时，清空已保存的列表后重新计算
         * @param listSize 任务栈期望的最少任务数量
         */
        fun refreshTasks(listSize: Int) {
            if (!isSingleTaskMode()) return

            val hpList = AppConfig2.getHpClasses() ?: return
            val list = loadTasks()
            val listOpeners = ArrayList<String>()

            fun runProcessing() {
                // First pass: for each hp class, in hpList order, the first loaded entry whose
                // name contains that class is appended. An entry that matches two classes is
                // appended twice.
                for (hpClass in hpList) {
                    for (openActivity in list) {
                        if (openActivity.contains(hpClass)) {
                            listOpeners.add(openActivity)
                            break
                        }
                    }
                }

                // Second pass: every other loaded entry is appended in saved order, unless it is a
                // substring of an entry already collected. Example: hpList [Main] and saved
                // [x.Detail, x.Main] give [x.Main, x.Detail].
                for (openProcess in list) {
                    var isExist = false
                    for (listProcess in listOpeners) {
                        if (listProcess.contains(openProcess)) {
                            isExist = true
                            break
                        }
                    }
                    if (!isExist) {
                        listOpeners.add(openProcess)
                    }
                }
            }
            runProcessing()

            // 数量不足时清空已保存的列表重新计算
            if (listOpeners.size < listSize) {
                list.clear()
                runProcessing()
            }
            taskStack.clear()
            taskStack.addAll(listOpeners)
            // Each refresh forgets the removals recorded earlier by replaceTask.
            removedTasks.clear()
        }

        /**
         * 判断应用是否处于单任务模式
         * @return true表示单任务模式，false表示多任务模式
         */
        fun isSingleTaskMode(): Boolean {
            // Mode 0 means single task, and any other value means multi task.
            return AppConfig2.getTaskMode() == 0
        }

        /**
         * 从任务栈移除指定任务并记入已移除列表，然后重新计算任务栈
         * @param oldTaskId 要移除的任务
         */
        fun replaceTask(oldTaskId: String) {
            if (!isSingleTaskMode()) return

            // 将要删除的Task移入修改列表
            taskStack.remove(oldTaskId)
            // removedTasks keeps each id only once, however often it is replaced.
            if (!removedTasks.contains(oldTaskId)) {
                removedTasks.add(oldTaskId)
            }

            // A null hp list returns here, after the entry has already left the stack and been
            // recorded as removed.
            val hpList = AppConfig2.getHpClasses() ?: return

            val list = loadTasks()
            // This is a working copy of the stack after the removal, and it replaces taskStack at
            // the end.
            val listCurrent = ArrayList<String>().apply {
                addAll(taskStack)
            }

            fun runProcessing() {
                for (hpClass in hpList) {
                    for (temp in list) {
                        if (temp.contains(hpClass)) {
                            listCurrent.remove(temp)
                            break
                        }
                    }
                }

                for (temp in list) {
                    var isExist = false
                    for (it in listCurrent) {
                        if (it.contains(temp)) {
                            isExist = true
                            break
                        }
                    }
                    if (!isExist) {
                        listCurrent.remove(temp)
                    }
                }
            }
            runProcessing()

            // 任务栈没有变化时清空已保存的列表重新计算
            if (listCurrent.size == taskStack.size) {
                list.clear()
                runProcessing()
            }
            taskStack.clear()
            taskStack.addAll(listCurrent)
        }

        /**
         * 从任务栈移除指定任务，并将其追加到已保存的列表
         * 已保存的列表中已有该任务时，先清空该列表
         * @param taskId 要处理的任务
         */
        fun moveTaskToTop(taskId: String) {
            if (!isSingleTaskMode()) return

            val list = TaskStackManager.loadTasks()
            // Only an exact match counts. An id absent from the stack leaves both the stack and
            // the saved list unchanged.
            val hpClass = taskStack.firstOrNull { taskId == it }
            if (hpClass != null) {
                taskStack.remove(hpClass)
                // If the saved list already holds the id, the list is emptied first. Example:
                // saved [A, B] with id B saves [B], and id C saves [A, B, C].
                if (list?.contains(hpClass) != false) {
                    list.clear()
                }
                list?.add(hpClass)
                TaskStackManager.saveTasks(list)
            }
        }

        /**
         * 将任务列表保存到本地存储
         * @param tasks 要保存的任务列表
         */
        private fun saveTasks(tasks: List<String>) {
            // This uses the same key and separator as loadTasks. An empty list is stored as an
            // empty string, which loads back as an empty list.
            PreferenceHelper.getInstance()
                .putString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    tasks.joinToString(
                        separator = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                )
        }
    }
}
