/*
 * One action with no input and no result; any outcome must be kept by the implementation.
 */
package unnamed;

/**
 * 在一个数据库事务里要做的事
 */
public interface TransactionWork {
    void run();
}
