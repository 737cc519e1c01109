/*
 * Holds, for each slider ID, the list of jackpot entries from the latest feed and formats the live
 * amount for a requested jackpot level. Lookups find the first entry of that level in the slider's
 * list and pass it to the base class's tick-based calculation. Every timer tick advances the
 * shared count and then notifies the registered listeners so they can redraw the growing values. A
 * feed update replaces all slider lists and restarts the count.
 */
package prisatia;

import android.util.SparseArray;

import com.calbeza.component.components.jackpot_slider.PrisatiaOfSliderInterface;
import com.calbeza.component.components.jackpot_slider.PrisatiaOfSliderInterface.PrisatiaChangedListener;
import com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary;
import com.calbeza.orchestrator.feeds.Prisatia;
import com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary;

import app.device2.SparseArrayUtilsKt;

import java.util.HashSet;
import java.util.List;

public final class SliderPrisatiaProvider extends JackpotProviderBase implements PrisatiaOfSliderInterface {

    /**
     * A slider ID may map to a null list if the feed supplied one; lookups then treat that slider
     * as having no entries.
     */
    private final SparseArray<List<JackpotElementBaseDictionary>> slidersAmounts;

    /**
     * Listeners that should receive update of animated jackpot values every second.
     */
    private final HashSet<PrisatiaChangedListener> prisatiaChangedListeners;

    public SliderPrisatiaProvider() {
        super();
        slidersAmounts = new SparseArray<>();
        prisatiaChangedListeners = new HashSet<>();
    }

    @Override
    public void addOnPrisatiaChangedListener(PrisatiaChangedListener listener) {
        this.prisatiaChangedListeners.add(listener);
    }

    @Override
    public void removePrisatiaChangedListener(PrisatiaChangedListener listener) {
        this.prisatiaChangedListeners.remove(listener);
    }

    @Override
    public String getJackpotResult(JackpotLevel jackpotLevel, int sliderId) {
        // Slider 0 is looked up by position 0 through valueAtOrNull, which SparseArray orders as
        // the smallest key; every other ID is looked up by key.
        List<JackpotElementBaseDictionary> prisatiaOfSlider = sliderId == 0 ? SparseArrayUtilsKt.valueAtOrNull(this.slidersAmounts, 0) : SparseArrayUtilsKt.getOrNull(this.slidersAmounts, sliderId);

        JackpotElementBaseDictionary result = null;

        if (prisatiaOfSlider != null) {
            // The first entry whose level matches wins; with no match or no list, the null result
            // makes the formatted value null.
            for (JackpotElementBaseDictionary item : prisatiaOfSlider) {
                if (item.getJackpotLevel() == jackpotLevel.getLevel()) {
                    result = item;
                    break;
                }
            }
        }

        return getJackpotResult$orchestrator_ExternalRelease(result);
    }

    @Override
    public boolean isJackpotSliderEnabled(int sliderId) {
        return this.slidersAmounts.get(sliderId) != null;
    }

    @Override
    public boolean shouldShowPrisatia(int sliderId) {
        // True only when all three levels can be found for the slider; each check runs a full
        // lookup and format.
        return getJackpotResult(JackpotLevel.MIGHTY, sliderId) != null &&
                getJackpotResult(JackpotLevel.MAJOR, sliderId) != null &&
                getJackpotResult(JackpotLevel.MINI, sliderId) != null;
    }

    @Override
    public void updatePrisatia$orchestrator_ExternalRelease(Prisatia prisatia) {
        super.updatePrisatia$orchestrator_ExternalRelease(prisatia);

        this.slidersAmounts.clear();

        if (prisatia != null) {

            List<PrisatiaOfSliderDictionary> prisatiaOfSlidersDictionaryList = prisatia.getPrisatiaOfSlidersDictionaryList();

            if (prisatiaOfSlidersDictionaryList != null) {
                for (PrisatiaOfSliderDictionary dict : prisatiaOfSlidersDictionaryList) {
                    // A repeated slider ID keeps only the later dictionary's list.
                    this.slidersAmounts.put(dict.getSliderId(), dict.getJackpotElementBaseDictionaryList());
                }
            }
        }
    }

    @Override
    public void onTimerTicked$orchestrator_ExternalRelease() {
        // The count is advanced first, so listeners that read values during onPrisatiaUpdated
        // already see the new step.
        super.onTimerTicked$orchestrator_ExternalRelease();

        for (PrisatiaChangedListener changedListener : prisatiaChangedListeners) {
            changedListener.onPrisatiaUpdated();
        }
    }
}
