/*
 * Runnable that, when run, sets the isLoadType flag of the test object it was given to false.
 */
package com.talvatia.pay.saas.fragment.product;

class ClearLoadTypeFlagRunnable implements Runnable {
   final BaseProductTypeFragmentTest test;

   ClearLoadTypeFlagRunnable(BaseProductTypeFragmentTest test) {
      this.test = test;
   }

   @Override
   public void run() {
      this.test.isLoadType.set(false);
   }
}
