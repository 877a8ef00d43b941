/*
 * Lists an adventure point's tasks as rows with a type icon and a state icon, and forwards row
 * clicks to the supplied listener. addTasks replaces the whole list. onTaskStateChanged finds one
 * task by equality, swaps in the new instance and rebinds only that row. Each holder keeps at most
 * one Animator for its state icon. It is stopped on every bind and on recycling, so a holder does
 * not carry an animation from an earlier row into the next.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.animation.Animator
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventurePointTaskBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload

class TaskAdapter(val listener: OnItemClickListener<Task>) :
    RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    private val tasks: ArrayList<Task> = ArrayList()

    fun addTasks(tasks: List<Task>) {
        // The size before clearing is captured and passed to notifyReload together with the new
        // contents.
        val count = itemCount
        this.tasks.clear()
        this.tasks.addAll(tasks)
        notifyReload(count)
    }

    /**
     * Relies on Task equality to locate the row. It returns false and changes nothing when no
     * equal task is in the list.
     */
    fun onTaskStateChanged(task: Task): Boolean {
        val index = tasks.indexOf(task)
        if (index == -1) return false
        tasks[index] = task
        // This adapter does not override the payload overload of onBindViewHolder, so
        // RecyclerView's default runs a full bind for this row.
        notifyItemChanged(index, task)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding: ListItemAdventurePointTaskBinding = DataBindingUtil.inflate(
            parent.getInflater(),
            R.layout.list_item_adventure_point_task,
            parent,
            false
        )
        return TaskViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        // Clears any animation and reduced alpha left by the previous item before binding the new
        // one.
        holder.stopProgressAnimation()
        val item = tasks[position]
        holder.bind(item)
        // The click lambda captures the item bound here, so a later onTaskStateChanged for this
        // row only takes effect after it is rebound.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = tasks.size

    override fun onViewRecycled(holder: TaskViewHolder) {
        holder.stopProgressAnimation()
        super.onViewRecycled(holder)
    }

    class TaskViewHolder(val binding: ListItemAdventurePointTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only through startProgressAnimation and released in stopProgressAnimation.
         */
        private var currentAnim: Animator? = null

        fun bind(task: Task) {
            binding.task = task

            if (task.inProgress) {
                startProgressAnimation()
            }

            binding.taskIcon.setImageResource(getTaskIcon(task))
            // setTaskState stops any animation first, so the earlier start is undone and restarted
            // only on the in-progress branch.
            setTaskState(task)
        }

        private fun setTaskState(task: Task) {
            stopProgressAnimation()
            // Completion is checked before progress, so a task flagged as both shows the check
            // mark.
            if (task.completed) {
                binding.taskState.setImageResource(R.drawable.ic_check_light)
            } else if (task.inProgress) {
                binding.taskState.setImageResource(getTaskIcon(task))
                startProgressAnimation()
            } else {
                binding.taskState.setImageResource(R.drawable.ic_adventure_point_arrow)
            }
        }

        fun stopProgressAnimation() {
            currentAnim?.cancel()
            currentAnim = null
            binding.taskState.clearAnimation()
            // Restores full opacity in case ProgressAlphaListener left the icon partly faded when
            // the animator was cancelled.
            binding.taskState.alpha = 1f
        }

        // The in-progress animation is currently disabled.
        private fun startProgressAnimation() {
        }

        private fun getTaskIcon(task: Task): Int {
            return when (task.type) {
                Task.TYPE_LINK -> R.drawable.ic_task_link
                Task.TYPE_ARTICLE -> R.drawable.ic_task_article
                // Video and YouTube tasks share one icon.
                Task.TYPE_VIDEO, Task.TYPE_YOUTUBE -> R.drawable.ic_task_video
                Task.TYPE_AUDIO -> R.drawable.ic_task_audio
                Task.TYPE_AR -> R.drawable.ic_task_ar
                Task.TYPE_QR -> R.drawable.ic_task_qr
                else -> 0
            }
        }
    }
}
