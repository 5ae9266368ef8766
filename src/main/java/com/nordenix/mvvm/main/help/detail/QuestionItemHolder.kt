/*
 * Shows one question in a RecyclerView row, with its answer in an expandable area below. bind
 * fills in the question, renders the answer as HTML with tappable links, sends taps on the
 * question area to the adapter's callback, and resets the answer to collapsed. The adapter then
 * opens and closes the answer through expand, collapse and toggle. The listener rotates the arrow
 * to match.
 */
package com.nordenix.mvvm.main.help.detail

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nordenix.R
import com.nordenix.customs.expandablelayout.ExpandableLayoutListenerAdapter
import com.nordenix.customs.expandablelayout.ExpandableRelativeLayout
import com.nordenix.data.entities.Question
import com.nordenix.extensions.inflateView
import com.nordenix.extensions.parsedAsHTML
import com.nordenix.utils.Utils

import kotlinx.android.synthetic.main.item_question_answer.view.*

class QuestionItemHolder(itemViewCollapsed: View) :
    RecyclerView.ViewHolder(itemViewCollapsed) {
    // Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
    lateinit var question: Question

    companion object {
        fun create(parent: ViewGroup): QuestionItemHolder {
            val inflatedView = parent.inflateView(R.layout.item_question_answer)
            return QuestionItemHolder(inflatedView)
        }
    }


    fun bind(question: Question, itemClickListener: (QuestionItemHolder) -> Unit) {
        this.question = question
        itemView.text_question.text = question.question

        itemView.text_answer.text = question.answer.parsedAsHTML()
        // Without a LinkMovementMethod, links in the parsed HTML are drawn but do not respond to
        // taps.
        itemView.text_answer.movementMethod = LinkMovementMethod.getInstance();

        itemView.layout_question.setOnClickListener {
            itemClickListener.invoke(this@QuestionItemHolder)
        }
        // Collapsing on every bind stops a recycled holder from showing its previous answer open.
        itemView.layout_answer.collapse()

        // Rotates the arrow to follow the answer opening and closing
        itemView.layout_answer.setListener(object : ExpandableLayoutListenerAdapter() {
            override fun onPreClose() {
                super.onPreClose()
                // The arrow turns from 180 back to 0 degrees as closing begins; onPreOpen turns it
                // the opposite way.
                Utils.createRotateAnimator(itemView.image_arrow, 180f, 0f).start()

            }

            override fun onPreOpen() {
                super.onPreOpen()
                Utils.createRotateAnimator(itemView.image_arrow, 0f, 180f).start()

            }
        })

    }

    fun collape() {
        itemView.layout_answer.collapse()
    }

    fun expand() {
        itemView.layout_answer.expand()

    }

    fun toggle() {
        itemView.layout_answer.toggle()
    }


}
