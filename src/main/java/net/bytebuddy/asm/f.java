package net.bytebuddy.asm;

/**
 * The type of the app's static helper holders (app.navigation2.AppUtils, and through it
 * CheckoutService and BasketRequests). Their callers use no member of it.
 */
public interface f {
}
