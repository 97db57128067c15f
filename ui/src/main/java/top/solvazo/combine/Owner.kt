/*
 * Runs a Compose composition on the calling thread. Coroutine work is queued in tasks and drained
 * only in the constructor and in render. render applies pending state writes, sends a frame to the
 * clock, and then measures and draws the node tree. Nodes appended to the list while drawing
 * become extra layers, drawn after the root. Pointer events go first to a capturing handler, and
 * otherwise to layers from the topmost down until one consumes them.
 */
package top.solvazo.combine

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.node.LayoutNode
import top.solvazo.combine.node.NodeApplier
import top.solvazo.combine.paint.Canvas
import top.solvazo.data.IntOffset
import top.solvazo.data.IntSize
import kotlin.coroutines.CoroutineContext

/** What the host holds for a screen. Pointer events act on the layout of the last render. */
class Owner(var screenSize: IntSize, content: @Composable () -> Unit) {
    private val tasks = ArrayDeque<Runnable>()
    private val clock = BroadcastFrameClock()
    /**
     * Dispatching only enqueues, so recomposition and effects run nowhere but inside runTasks.
     */
    private val context = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = tasks.addLast(block)
    } + clock
    private val recomposer = Recomposer(context)
    private val root = LayoutNode().also { it.owner = this }
    private var layers = listOf<LayoutNode>()
    internal lateinit var canvas: Canvas

    /**
     * While set, this handler receives every pointer event in place of the layers.
     */
    internal var capture: ((PointerEvent) -> Unit)? = null

    internal var focused: MutableInteractionSource? = null
        set(value) {
            field?.focused = false
            field = value
            value?.focused = true
        }

    var pointerIcon = PointerIcon.Default
        internal set

    init {
        // The launch is only queued here; it starts in runTasks below and then waits for frames
        // from the clock.
        CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
        Composition(NodeApplier(root), recomposer).setContent(content)
        // Running the tasks applies the first composition, so root has children before the first
        // render.
        runTasks()
    }

    private fun runTasks() {
        // Tasks queued while running are taken too; the loop stops only when the queue is empty.
        while (true) tasks.removeFirstOrNull()?.run() ?: break
    }

    fun render(canvas: Canvas, frameTimeNanos: Long) {
        this.canvas = canvas
        // Sends state writes made since the last frame, so the recomposer sees them before this
        // frame.
        Snapshot.sendApplyNotifications()
        runTasks()
        // Frame waiters such as withFrameNanos resume, and recomposition happens, in the runTasks
        // that follows.
        clock.sendFrame(frameTimeNanos)
        runTasks()
        // Passes the screen width twice and the height twice, so the root is sized exactly to the
        // screen.
        val screen = Constraints(screenSize.width, screenSize.width, screenSize.height, screenSize.height)
        val nodes = mutableListOf(root)
        var i = 0
        // The list grows during the loop. Nodes appended by draw are measured and drawn after the
        // ones already in it.
        while (i < nodes.size) nodes[i++].measure(screen).draw(canvas, IntOffset.ZERO, nodes)
        // Kept for hit testing, so pointer events use the layout of the last render.
        layers = nodes
    }

    fun onPointerEvent(event: PointerEvent) {
        pointerIcon = PointerIcon.Default
        // A press clears focus before any handler runs, so a handler may set focus again.
        if (event.type == PointerEvent.Type.PRESS) focused = null
        capture?.let {
            // A release ends the capture, but that release is still delivered to the capturing
            // handler.
            if (event.type == PointerEvent.Type.RELEASE) capture = null
            return it(event)
        }
        // Later layers are drawn on top, so they are tried first; any stops at the first layer
        // whose dispatch returns true.
        layers.asReversed().any { it.dispatch(this, event) }
    }
}
