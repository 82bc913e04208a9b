/*
 * Holds five entries, each set once in the constructor and readable through a public final field
 * or a matching getter. The first is a LeadSlotEntry and the other four are SlotEntry values. No
 * null checks are made, so a null argument stays null.
 */
package lib.page.core;

public class SlotSet {
    public final LeadSlotEntry first;
    public final SlotEntry second;
    public final SlotEntry third;
    public final SlotEntry fourth;
    public final SlotEntry fifth;

    public SlotSet(LeadSlotEntry first, SlotEntry second, SlotEntry third, SlotEntry fourth, SlotEntry fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public LeadSlotEntry getFirst() {
        return this.first;
    }


    public SlotEntry getThird() {
        return this.third;
    }

    public SlotEntry getFourth() {
        return this.fourth;
    }

    public SlotEntry getSecond() {
        return this.second;
    }

    public SlotEntry getFifth() {
        return this.fifth;
    }
}
