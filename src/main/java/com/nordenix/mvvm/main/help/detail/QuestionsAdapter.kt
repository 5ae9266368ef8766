/*
 * Binds the question list to QuestionItemHolder rows and keeps track of which answer is open. It
 * holds a reference to the one holder whose answer is expanded. Clicks come back through
 * onItemClicked, which collapses the old holder, expands the new one and logs the question. On
 * bind, the first row opens after a delay if none is open yet. submitList replaces the backing
 * list in place.
 */
package com.nordenix.mvvm.main.help.detail

import android.os.Handler
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nordenix.common.amplitude.Amplitude
import com.nordenix.data.entities.Question

import java.util.ArrayList
import java.util.HashMap

class QuestionsAdapter(private val questions: ArrayList<Question>, private val amplitude: Amplitude) :
    RecyclerView.Adapter<QuestionItemHolder>() {
    private var expandedItemViewHolder: QuestionItemHolder? = null


    private fun trackClickedQuestion(question: Question) {

        // The event properties are the question text and its priority as a string.
        val props: MutableMap<String, String> = HashMap<String, String>()
        props["question_name"] = question.question
        props["priority"] = question.priority.toString()
        amplitude.trackEvent("Help_question", props)
    }

    // Keeps at most one answer expanded; clicking the expanded one toggles it
    private fun onItemClicked(currentItemViewHolder: QuestionItemHolder) {
        // Logging happens only when switching to a different row, so tapping the open row again
        // toggles it without tracking.
        if (currentItemViewHolder != expandedItemViewHolder) {
            trackClickedQuestion(currentItemViewHolder.question)
            expandedItemViewHolder?.collape()
            currentItemViewHolder.expand()
            expandedItemViewHolder = currentItemViewHolder
        } else {
            currentItemViewHolder.toggle()
        }


    }

    override fun getItemCount() = questions.size
    override fun onBindViewHolder(holder: QuestionItemHolder, position: Int) {
        holder.bind(questions[position], this::onItemClicked)
        if (expandedItemViewHolder == null && position == 0) {
            // The expansion runs 500 ms later, but the holder is marked as expanded at once, so
            // binding position 0 again does not schedule a second one.
            Handler().postDelayed({ holder.expand() }, 500)
            expandedItemViewHolder = holder;
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemHolder {
        return QuestionItemHolder.create(parent)
    }

    fun submitList(newQuestions: List<Question>) {
        // List equality compares the elements in order, so an equal list skips both the copy and
        // the full rebind.
        if (questions != newQuestions) {
            questions.clear()
            questions.addAll(newQuestions)
            notifyDataSetChanged()
        }
    }
}
