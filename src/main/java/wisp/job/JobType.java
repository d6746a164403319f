package wisp.job;

/**
 * Kind of work a job asks for; fixed when the job is made.
 */
public enum JobType {
    FETCH,//getting items
    DELIVER,//dropping items off
    WORK;//interacting with block
}
