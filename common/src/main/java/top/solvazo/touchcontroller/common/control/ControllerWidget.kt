/*
 * A marker type shared by every widget a control layout can hold.
 */
package top.solvazo.touchcontroller.common.control

interface ControllerWidget
