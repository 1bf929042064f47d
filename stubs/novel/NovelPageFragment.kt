// Stand-in for the novel content SDK's reading page, an outside service that cannot be had here: it shows one
// page of text at a time; each page turned counts as a page read, which it reports as a NovelTaskUpdateEvent.
package novel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jallenia.videoduoduo.event.NovelTaskUpdateEvent
import org.greenrobot.eventbus.EventBus

class NovelPageFragment : Fragment() {
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pageText = TextView(context).apply {
            textSize = 17f
            setPadding(40, 40, 40, 40)
        }
        val next = Button(context).apply { text = "下一页" }
        fun show() {
            pageText.text = "第${page}页\n\n这是小说内容的占位页面。"
        }
        show()
        next.setOnClickListener {
            page++
            show()
            EventBus.getDefault().post(NovelTaskUpdateEvent())
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(pageText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(next)
        }
    }
}
