package app.model

/**
 * The ids of the promotion plan "/abevent" returns; a cid of 0 means no plan yet.
 */
class PromotionPlan(var cid: Int, var cpid: Int, var aid: Int)
