package unnamed;

/**
 * The page behind the items of a coupon pay list (top card, no-ad and rights items): the same callbacks as
 * {@link CouponPayCallback}, which the top card is given.
 */
public interface CouponItemCallback extends CouponPayCallback {
}
