/*
 * Searches a binary image for square position markers whose rows and columns cross set and unset
 * runs in ratio 1:1:3:1:1, then chooses three that form a near right-angled triangle. detect scans
 * every few rows; recordBlack and recordWhite count five runs and pass fitting ones to
 * handlePossibleCenter, which checks vertically, horizontally and diagonally and fills confirmed,
 * or to looser checks that fill candidates. selectPatterns draws the triplet from these lists or
 * builds a missing corner. isRatioValid sets static match flags, shared by every instance, that
 * the cross checks read right after it, and detect never empties the two lists before scanning.
 */
package com.huawei.hms.scankit.finder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FinderPatternFinder {
    /**
     * Expected relative widths of runs 1 to 4, all but the first; isRatioValid sets
     * horizontalMatch when those four runs fit it, whatever the first run is.
     */
    private static final int[] ratio1311 = {1, 3, 1, 1};

    /**
     * Expected relative widths of runs 0 to 3, all but the last; a fit sets verticalMatch,
     * whatever the last run is.
     */
    private static final int[] ratio1131 = {1, 1, 3, 1};

    /**
     * Static, so one value is seen by every instance; isRatioValid clears both flags on each call
     * and sets them only on its partial-match path, and crossCheckRow, crossCheckColumn and
     * handlePossibleCenter read them right after such a call.
     */
    private static boolean horizontalMatch = false;

    private static boolean verticalMatch = false;

    private static final ByModuleSize sizeComparator = new ByModuleSize();

    /**
     * Centres that passed the vertical, horizontal and diagonal checks of handlePossibleCenter
     * with flag false; the first list selectPatterns draws a triplet from.
     */
    private final List confirmed;

    private final BitMatrix image;

    /**
     * Five-run scratch buffer handed out by getStateCounts; each cross check and checkDiagonal
     * zeroes and refills it, so its contents hold only until the next such call.
     */
    private final int[] stateCounts;

    private final ResultPointCallback callback;

    /**
     * Centres that passed only looser checks (verifyCenter, isCenterConfirmed, or
     * handlePossibleCenter with flag true), filled through addPossibleCenter and used by
     * selectPatterns when confirmed alone does not give a triplet.
     */
    private final List candidates;

    public FinderPatternFinder(BitMatrix bitMatrix, ResultPointCallback resultPointCallback) {
        image = bitMatrix;
        confirmed = new ArrayList();
        stateCounts = new int[5];
        callback = resultPointCallback;
        candidates = new ArrayList();
    }

    private static void resetFlags() {
        horizontalMatch = false;
        verticalMatch = false;
    }

    /**
     * Chooses three patterns: with three or more confirmed it tries pickTriplet, retrying once
     * after merging the three highest-count candidates; with fewer it repairs the pair, may
     * replace confirmed by candidates, then completes a pair with selectTriplet or
     * estimateMissingPattern. Throws ScanException when no triplet can be formed; every returned
     * array is newly built, never null.
     */
    private FinderPattern[] selectPatterns() throws ScanException {
        FinderPattern[] selected;
        if (confirmed.size() > 2) {
            try {
                selected = pickTriplet();
            } catch (ScanException ex) {
                // Nothing to merge, so the failure of pickTriplet stands.
                if (candidates.size() <= 0) {
                    throw ScanException.create();
                }

                // Highest count first, so at most the three most often merged candidates are moved
                // into confirmed.
                Collections.sort(candidates, new ByCountDescending());
                int limit = Math.min(3, candidates.size());
                int index = 0;

                for (; index < limit; ++index) {
                    FinderPattern candidate = (FinderPattern) candidates.get(index);
                    float candidateSize = candidate.getModuleSize();
                    float candidateY = candidate.getY();
                    float candidateX = candidate.getX();
                    int j = 0;

                    // Merges the candidate into the first confirmed entry at about the same place
                    // and size, or appends it when none matches; this can grow confirmed and
                    // change which branch pickTriplet takes on the retry.
                    while (true) {
                        if (j >= confirmed.size()) {
                            confirmed.add(candidate);
                            break;
                        }

                        FinderPattern existing = (FinderPattern) confirmed.get(j);
                        if (existing.aboutEquals(candidateSize, candidateY, candidateX)) {
                            confirmed.set(j, existing.combineEstimate(candidateY, candidateX, candidateSize, false));
                            break;
                        }

                        ++j;
                    }
                }

                // A second failure propagates to detect.
                selected = pickTriplet();
            }
        } else {
            if (confirmed.size() == 2) {
                int index;
                // index picks the entry with the larger module size, or index 1 on a tie.
                if (((FinderPattern) confirmed.get(0)).getModuleSize() > ((FinderPattern) (confirmed.get(1))).getModuleSize()) {
                    index = 0;
                } else {
                    index = 1;
                }

                float minModule = Math.min(((FinderPattern) confirmed.get(0)).getModuleSize(), ((FinderPattern) confirmed.get(1)).getModuleSize());
                float maxModule = Math.max(((FinderPattern) confirmed.get(0)).getModuleSize(), ((FinderPattern) confirmed.get(1)).getModuleSize());
                // Two confirmed centres whose module sizes differ by more than half are not kept
                // together, e.g. 3.0 and 4.6 give 1.53, so only the larger-module entry stays.
                if (maxModule / minModule > 1.5D) {
                    FinderPattern ref = (FinderPattern) confirmed.get(index);
                    confirmed.clear();
                    confirmed.add(ref);
                }
            }

            // With at most one confirmed centre, candidates become the working set: the confirmed
            // one is merged into a matching candidate via combineEstimate on the confirmed entry,
            // or appended, then the lists are swapped.
            if (confirmed.size() <= 1 && candidates.size() >= 1) {
                int index;
                for (index = 0; index < confirmed.size(); ++index) {
                    FinderPattern c = (FinderPattern) confirmed.get(index);
                    float size = c.getModuleSize();
                    float y = c.getY();
                    float x = c.getX();
                    int j = 0;

                    while (true) {
                        if (j >= candidates.size()) {
                            candidates.add(c);
                            break;
                        }

                        FinderPattern t = (FinderPattern) candidates.get(j);
                        if (t.aboutEquals(size, y, x)) {
                            candidates.set(j, c.combineEstimate(t.getY(), t.getX(), t.getModuleSize(), false));
                            break;
                        }

                        ++j;
                    }
                }

                // After this swap candidates is empty, so if exactly two entries remain,
                // selectTriplet finds no partner and estimateMissingPattern supplies the third
                // corner.
                confirmed.clear();
                confirmed.addAll(candidates);
                candidates.clear();
            }

            // A pair is completed first from candidates by selectTriplet, else by geometry in
            // estimateMissingPattern.
            if (confirmed.size() == 2) {
                try {
                    selected = selectTriplet();
                } catch (ScanException ex2) {
                    selected = estimateMissingPattern();
                }
            } else {
                // Zero or one centre cannot be completed.
                if (confirmed.size() <= 1) {
                    throw ScanException.create();
                }

                selected = pickTriplet();
            }
        }

        return selected;
    }

    /**
     * Completes the two confirmed centres with the candidate that best makes the three an
     * isosceles right triangle. Expects confirmed to hold exactly two entries, appends the winner
     * and returns all three; throws ScanException when no candidate passes the size window and the
     * right-angle test.
     */
    private FinderPattern[] selectTriplet() throws ScanException {
        FinderPattern first = (FinderPattern) confirmed.get(0);
        FinderPattern second = (FinderPattern) confirmed.get(1);
        // Placeholder only; it is appended only after some candidate scored, since otherwise the
        // exception is thrown first.
        FinderPattern best = (FinderPattern) confirmed.get(1);
        double d1 = squaredDistance(first, second);
        double[] sides = new double[3];
        // Reference size is the smaller of the two module sizes; the pair is then reordered by
        // ByModuleSizeDeviation, larger deviation first, which only decides the order of the
        // returned array because first and second were read before.
        float avgModuleSize = Math.min(first.getModuleSize(), second.getModuleSize());
        Collections.sort(confirmed, new ByModuleSizeDeviation(avgModuleSize));

        double minScore = Double.MAX_VALUE;

        for (int index = 0; index < candidates.size(); ++index) {
            FinderPattern candidate = (FinderPattern) candidates.get(index);
            float currModuleSize = candidate.getModuleSize();
            // Skips candidates outside 0.75 to 1.25 times the reference size, e.g. 3.75 to 6.25
            // pixels for a reference of 5.
            if (!(currModuleSize > 1.25F * avgModuleSize) && !(currModuleSize < 0.75F * avgModuleSize)) {
                sides[0] = d1;
                sides[1] = squaredDistance(second, candidate);
                sides[2] = squaredDistance(first, candidate);
                // After sorting, sides[2] is the longest squared side, the hypotenuse candidate.
                Arrays.sort(sides);

                // Zero for an isosceles right triangle, where each leg squared is half the
                // hypotenuse squared: legs of 100 give sides {10000, 10000, 20000} and score 0;
                // dividing by sides[2] makes the score independent of scale.
                double score = Math.abs(sides[2] - 2.0D * sides[1]) + Math.abs(sides[2] - 2.0D * sides[0]);
                score /= sides[2];

                // Law of cosines: the cosine of the angle between the two shorter sides, 0 for a
                // right angle; |d| below 0.25 accepts roughly 75.5 to 104.5 degrees.
                double d = (sides[1] + sides[0] - sides[2]) / (2.0D * Math.sqrt(sides[0]) * Math.sqrt(sides[1]));

                // In tryHarder mode, when the pair lies on opposite sides of the image on one axis
                // (one below 30 percent of the width or height, the other above 70 percent), a
                // candidate is skipped unless it too lies in an outer 30 percent band on that
                // axis.
                if (ScanConfig.tryHarder && Math.abs(d) < 0.25D) {
                    boolean continueFlag1 = false;
                    boolean continueFlag2 = false;
                    boolean continueFlag3 = false;
                    boolean continueFlag4 = false;
                    boolean continueFlag5 = false;
                    boolean continueFlag6 = false;
                    if (first.getX() < 0.3F * image.getWidth() && second.getX() > 0.7F * image.getWidth()) {
                        continueFlag1 = true;
                    }

                    if (second.getX() < 0.3F * image.getWidth() && first.getX() > 0.7F * image.getWidth()) {
                        continueFlag2 = true;
                    }

                    if (first.getY() < 0.3F * image.getHeight() && second.getY() > 0.7F * image.getHeight()) {
                        continueFlag3 = true;
                    }

                    if (second.getY() < 0.3F * image.getHeight() && first.getY() > 0.7F * image.getHeight()) {
                        continueFlag4 = true;
                    }

                    if (candidate.getX() < 0.3F * image.getWidth() || candidate.getX() > 0.7F * image.getWidth()) {
                        continueFlag5 = true;
                    }

                    if (candidate.getY() < 0.3F * image.getHeight() || candidate.getY() > 0.7F * image.getHeight()) {
                        continueFlag6 = true;
                    }

                    if (continueFlag1 || continueFlag2) {
                        if (!continueFlag5) {
                            continue;
                        }
                    }

                    if (continueFlag3 || continueFlag4) {
                        if (!continueFlag6) {
                            continue;
                        }
                    }
                }

                // Keeps the lowest score among near-right-angle candidates; the strict comparison
                // keeps the earliest one on ties.
                if (score < minScore && Math.abs(d) < 0.25D) {
                    best = candidate;
                    minScore = score;
                }
            }
        }

        // No candidate passed both the size window and the angle test.
        if (minScore == Double.MAX_VALUE) {
            throw ScanException.create();
        }

        // confirmed had two entries, so it now has exactly three.
        confirmed.add(best);
        return new FinderPattern[]{(FinderPattern) confirmed.get(0), (FinderPattern) confirmed.get(1), (FinderPattern) confirmed.get(2)};
    }

    /**
     * Reduces a confirmed list of three or more to one triplet. Exactly three must pass
     * isPlausibleTriangle; with more, the list is sorted by count and one of four strategies is
     * chosen by how the counts fall off after the top entries. Throws ScanException when fewer
     * than three exist, a chosen triplet fails the triangle test, or no third partner is found;
     * the later strategies reorder and shrink confirmed in place.
     */
    private FinderPattern[] pickTriplet() throws ScanException {
        int confirmedSize = confirmed.size();
        if (confirmedSize < 3) {
            throw ScanException.create();
        }

        FinderPattern[] patterns = new FinderPattern[3];
        int index;
        float totModuleSize;
        if (confirmedSize == 3) {
            patterns[0] = (FinderPattern) confirmed.get(0);
            patterns[1] = (FinderPattern) confirmed.get(1);
            patterns[2] = (FinderPattern) confirmed.get(2);

            float[] dists = new float[3];
            if (!isPlausibleTriangle(patterns[0], patterns[1], patterns[2], dists)) {
                throw ScanException.create();
            }
        } else {
            Collections.sort(confirmed, new ByCountDescending());

            // Case: the third entry was seen more than once and at least two more times than the
            // fourth, e.g. counts 5, 4, 3, 1, so the top three stand out and are taken without a
            // triangle test.
            if (((FinderPattern) confirmed.get(2)).getCount() - ((FinderPattern) confirmed.get(3)).getCount() > 1 && ((FinderPattern) confirmed.get(2)).getCount() > 1) {
                patterns[0] = (FinderPattern) confirmed.get(0);
                patterns[1] = (FinderPattern) confirmed.get(1);
                patterns[2] = (FinderPattern) confirmed.get(2);
            } else if (((FinderPattern) confirmed.get(3)).getCount() > 1) {
                totModuleSize = 0.0F;

                for (index = 0; index < 4; ++index) {
                    totModuleSize += ((FinderPattern) confirmed.get(index)).getModuleSize();
                }

                float avgModuleSize = totModuleSize / 4.0F;
                float devMax = 0.0F;
                index = 0;

                // devMax starts at 0 and index at 0, so if all four sizes are equal the first
                // entry is the one dropped.
                for (int j = 0; j < 4; ++j) {
                    float dev = Math.abs(((FinderPattern) confirmed.get(j)).getModuleSize() - avgModuleSize);
                    if (dev > devMax) {
                        devMax = dev;
                        index = j;
                    }
                }

                if (index == 0) {
                    patterns[0] = (FinderPattern) confirmed.get(1);
                    patterns[1] = (FinderPattern) confirmed.get(2);
                    patterns[2] = (FinderPattern) confirmed.get(3);
                } else if (index == 1) {
                    patterns[0] = (FinderPattern) confirmed.get(0);
                    patterns[1] = (FinderPattern) confirmed.get(2);
                    patterns[2] = (FinderPattern) confirmed.get(3);
                } else if (index == 2) {
                    patterns[0] = (FinderPattern) confirmed.get(0);
                    patterns[1] = (FinderPattern) confirmed.get(1);
                    patterns[2] = (FinderPattern) confirmed.get(3);
                } else {
                    patterns[0] = (FinderPattern) confirmed.get(0);
                    patterns[1] = (FinderPattern) confirmed.get(1);
                    patterns[2] = (FinderPattern) confirmed.get(2);
                }

                float[] dists = new float[3];
                if (!isPlausibleTriangle(patterns[0], patterns[1], patterns[2], dists)) {
                    throw ScanException.create();
                }
            } else if (((FinderPattern) confirmed.get(1)).getCount() > 1 && ((FinderPattern) confirmed.get(2)).getCount() == 1) {
                List chkPatterns = new ArrayList();
                float checkSize = (((FinderPattern) confirmed.get(0)).getModuleSize() + ((FinderPattern) confirmed.get(1)).getModuleSize()) / 2.0F;

                for (index = 2; index < confirmedSize; ++index) {
                    // Within half the pair's mean: a mean of 4 admits sizes strictly between 2 and
                    // 6.
                    if (Math.abs(((FinderPattern) confirmed.get(index)).getModuleSize() - checkSize) < 0.5D * checkSize) {
                        chkPatterns.add(confirmed.get(index));
                    }
                }

                // index starts one past the end of chkPatterns, marking that no partner was found
                // yet.
                index = chkPatterns.size();
                float maxLen = 0.0F;

                int j;
                for (j = 0; j < chkPatterns.size(); ++j) {
                    float[] dists = new float[3];
                    // Among partners forming a plausible triangle, prefers the largest dists[0] as
                    // written by computeSideDistancesSq; the >= lets a later equal one win.
                    if (isPlausibleTriangle((FinderPattern) confirmed.get(0), (FinderPattern) confirmed.get(1), (FinderPattern) chkPatterns.get(j), dists) && dists[0] >= maxLen) {
                        maxLen = dists[0];
                        index = j;
                    }
                }

                patterns[0] = (FinderPattern) confirmed.get(0);
                patterns[1] = (FinderPattern) confirmed.get(1);
                if (index >= chkPatterns.size()) {
                    throw ScanException.create();
                }

                patterns[2] = (FinderPattern) chkPatterns.get(index);
            } else {
                float[] dist;
                if (confirmedSize > 3) {
                    float totModuleSizeSq = 0.0F;
                    totModuleSize = 0.0F;

                    for (index = 0; index < confirmedSize; ++index) {
                        float infoModuleSize = ((FinderPattern) confirmed.get(index)).getModuleSize();
                        totModuleSize += infoModuleSize;
                        totModuleSizeSq += infoModuleSize * infoModuleSize;
                    }

                    float avgModuleSize = totModuleSize / (float) confirmedSize;
                    // Population standard deviation from the mean of squares minus the squared
                    // mean, e.g. sizes 4, 4, 6, 6 give mean 5 and sqrt(26 - 25) = 1.
                    float stdDev = (float) Math.sqrt(totModuleSizeSq / (float) confirmedSize - avgModuleSize * avgModuleSize);
                    // Largest deviation first, so the outliers sit at the front when the removal
                    // loop runs.
                    Collections.sort(confirmed, new ByModuleSizeDeviation(avgModuleSize));
                    // Removal threshold is the larger of half the mean and one standard deviation;
                    // with mean 5 and deviation 1 it is 2.5.
                    float distMax = Math.max(0.5F * avgModuleSize, stdDev);

                    // Drops entries farther than distMax from the mean, stepping index back after
                    // each removal so the entry shifted into its place is not skipped, and stops
                    // once three remain.
                    for (index = 0; index < confirmed.size() && confirmed.size() > 3; ++index) {
                        if (Math.abs(((FinderPattern) confirmed.get(index)).getModuleSize() - avgModuleSize) > distMax) {
                            confirmed.remove(index);
                            --index;
                        }
                    }
                }

                // Keeps the 15 highest-count entries when more than 15 remain, or 12 when 13 to 15
                // remain.
                if (confirmed.size() > 15) {
                    Collections.sort(confirmed, new ByCountDescending());
                    confirmed.subList(15, confirmed.size()).clear();
                } else if (confirmed.size() > 12) {
                    Collections.sort(confirmed, new ByCountDescending());
                    confirmed.subList(12, confirmed.size()).clear();
                }

                // With six or more: keep the four smallest and two largest x (six left), then in y
                // order drop the second and third (four left), and finally the one with the
                // largest y, leaving three. With 8 entries, indices 4 and 5 in x order go first.
                if (confirmed.size() >= 6) {
                    Collections.sort(confirmed, new ByPositionX());
                    confirmed.subList(4, confirmed.size() - 2).clear();
                    Collections.sort(confirmed, new ByPositionY());
                    confirmed.subList(1, 3).clear();
                    Collections.sort(confirmed, new ByPositionY());
                    confirmed.subList(confirmed.size() - 1, confirmed.size()).clear();
                } else if (confirmed.size() > 3) {
                    totModuleSize = 0.0F;
                    for (index = 0; index < confirmed.size(); ++index) {
                        totModuleSize += ((FinderPattern) confirmed.get(index)).getModuleSize();
                    }

                    totModuleSize /= confirmed.size();
                    Collections.sort(confirmed, new ByCountThenDeviation(totModuleSize));
                    confirmed.subList(3, confirmed.size()).clear();
                }

                patterns[0] = (FinderPattern) confirmed.get(0);
                patterns[1] = (FinderPattern) confirmed.get(1);
                patterns[2] = (FinderPattern) confirmed.get(2);

                dist = new float[3];
                // However the three were chosen in this case, they must form a plausible triangle.
                if (!isPlausibleTriangle(patterns[0], patterns[1], patterns[2], dist)) {
                    throw ScanException.create();
                }
            }
        }

        return patterns;
    }

    /**
     * Accepts three centres as a plausible corner layout: every side must be longer than seven
     * times the largest module size, the angle opposite the dists[0] side must lie within about 27
     * degrees of a right angle, and the two other angles must each lie between about 20 and 75
     * degrees. dists receives the three squared side lengths for the caller.
     */
    private static boolean isPlausibleTriangle(FinderPattern center1, FinderPattern center2, FinderPattern center3, float[] dists) {
        computeSideDistancesSq(center1, center2, center3, dists);

        float distance1 = (float) Math.sqrt(dists[1]);
        float distance2 = (float) Math.sqrt(dists[2]);
        float distance3 = (float) Math.sqrt(dists[0]);

        // maxDist holds the shortest of the three sides; for a largest module size of 5 it must
        // exceed 35 pixels.
        float maxDist = Math.min(Math.min(distance1, distance2), distance3);

        float maxModule = Math.max(Math.max(center1.getModuleSize(), center2.getModuleSize()), center3.getModuleSize());

        if (maxDist <= maxModule * 7.0F) {
            return false;
        } else {
            float d2 = dists[1];
            float d1 = dists[2];
            float d = dists[0];
            // cosines of the triangle's angles (law of cosines)
            float vertexCosine = (d2 + d1 - d) / (2.0F * distance1 * distance2);
            // Rejects when the angle opposite the dists[0] side lies outside about 63 to 117
            // degrees.
            if (Math.abs(vertexCosine) > 0.45F) {
                return false;
            } else {
                // Angle between the dists[0] side and the dists[2] side; for an isosceles right
                // triangle with legs of 100 its cosine is 20000 / (2 * 141.4 * 100) = 0.707, about
                // 45 degrees, which passes.
                float cosineOne = (d + d1 - d2) / (2.0F * distance3 * distance2);
                if (!(cosineOne < 0.2588F)) {
                    if (cosineOne > 0.94F) {
                        return false;
                    } else {
                        // Same bounds for the angle between the dists[0] side and the dists[1]
                        // side.
                        cosineOne = (d + d2 - d1) / (2.0F * distance3 * distance1);
                        if (!(cosineOne < 0.2588F) && !(cosineOne > 0.94F)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Writes the three squared side lengths into dst. The center1-center2 side, or the
     * center2-center3 side, goes to dst[0] when it is strictly longer than both others; otherwise
     * the center1-center3 side goes there, and the remaining two follow in a fixed order.
     */
    private static void computeSideDistancesSq(FinderPattern center1, FinderPattern center2, FinderPattern center3, float[] dst) {
        float x1 = center1.getX();
        float y1 = center1.getY();
        float x2 = center2.getX();
        float y2 = center2.getY();
        float x3 = center3.getX();
        float y3 = center3.getY();
        float distance1Sq = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        float distance2Sq = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);
        float distance3Sq = (x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3);
        if (distance1Sq > distance3Sq && distance1Sq > distance2Sq) {
            dst[0] = distance1Sq;
            dst[1] = distance2Sq;
            dst[2] = distance3Sq;
        } else if (distance3Sq > distance1Sq && distance3Sq > distance2Sq) {
            dst[0] = distance3Sq;
            dst[1] = distance1Sq;
            dst[2] = distance2Sq;
        } else {
            dst[0] = distance2Sq;
            dst[1] = distance1Sq;
            dst[2] = distance3Sq;
        }
    }

    /**
     * Extends a vertical scan upward in column centerX from row centerY, whose pixel lies in an
     * unset run: fills stateCount[3], [2], [1] and [0] in that order, each stopping once it passes
     * totalLength. Returns true, meaning reject, when the top is reached before run 0 or a run
     * exceeds totalLength; false means the runs above the start are usable.
     */
    private boolean checkRunsLong(int centerY, int centerX, int totalLength, int[] stateCount) {
        BitMatrix matrix = image;
        int threshold = totalLength;
        int i = centerY;
        int j = centerX;
        for (; i >= 0 && !matrix.get(j, i); --i) {
            int count = stateCount[3];
            if (count > totalLength) {
                break;
            }

            stateCount[3] = count + 1;
        }

        if (i >= 0 && stateCount[3] <= totalLength) {
            while (i >= 0 && matrix.get(j, i)) {
                int count = stateCount[2];
                if (count > threshold) {
                    break;
                }

                stateCount[2] = count + 1;
                --i;
            }

            if (i >= 0 && stateCount[2] <= totalLength) {
                while (i >= 0 && !matrix.get(j, i)) {
                    int count = stateCount[1];
                    if (count > threshold) {
                        break;
                    }

                    stateCount[1] = count + 1;
                    --i;
                }

                if (i >= 0 && stateCount[1] <= totalLength) {
                    while (i >= 0 && matrix.get(j, i)) {
                        int count = stateCount[0];
                        if (count > threshold) {
                            break;
                        }

                        stateCount[0] = count + 1;
                        --i;
                    }

                    return stateCount[0] > totalLength;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Centre of run 2 given end, the index just past run 4: end minus runs 4 and 3 reaches the end
     * of run 2, then half of run 2 is stepped back. Runs {2, 2, 6, 2, 2} ending at 30 give 30 - 2
     * - 2 - 3 = 23.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (float) (end - stateCount[4] - stateCount[3]) - (float) stateCount[2] / 2.0F;
    }

    /**
     * Shorter form of checkRunsLong: from row centerY upward in column centerX it counts an unset
     * run into stateCount[1] and then a set run into [0]. Returns true to reject when the top is
     * reached during run 1, or run 1 or run 0 exceeds totalLength.
     */
    private boolean checkRunsShort(int centerY, int centerX, int totalLength, int[] stateCount) {
        BitMatrix matrix = image;
        int threshold = totalLength;
        int i = centerY;
        int j = centerX;
        for (; i >= 0 && !matrix.get(j, i); --i) {
            int count = stateCount[1];
            if (count > totalLength) {
                break;
            }

            stateCount[1] = count + 1;
        }

        if (i >= 0 && stateCount[1] <= totalLength) {
            while (i >= 0 && matrix.get(j, i)) {
                int count = stateCount[0];
                if (count > threshold) {
                    break;
                }

                stateCount[0] = count + 1;
                --i;
            }

            return stateCount[0] > totalLength;
        } else {
            return true;
        }
    }

    /**
     * Vertical cross check along column centerJ through row startI, which must lie in the middle
     * set run. Counts five runs up and down, caps the outer runs near maxCount, and returns the
     * row of the centre of run 2, or NaN when an edge is hit, a run is too long, the ratio fails,
     * or the total is too far from originalStateCountTotal.
     */
    private float crossCheckRow(int startI, int centerJ, int maxCount, int originalStateCountTotal, boolean isExtra) {
        BitMatrix image = this.image;
        int maxI = image.getHeight();
        int[] stateCount = getStateCounts();
        if (checkRunsRow(startI, centerJ, maxCount, stateCount)) {
            return Float.NaN;
        } else {
            int linkI = startI + 1;

            // Run 2 is not capped downward; only the ratio and total tests bound it.
            while (linkI < maxI && image.get(centerJ, linkI)) {
                ++stateCount[2];
                ++linkI;
            }

            // Reaching the bottom inside run 2 leaves no room for runs 3 and 4.
            if (linkI == maxI) {
                return Float.NaN;
            } else {
                while (linkI < maxI && !image.get(centerJ, linkI)) {
                    int count = stateCount[3];
                    if (count >= maxCount) {
                        break;
                    }

                    stateCount[3] = count + 1;
                    ++linkI;
                }

                // Runs 3 and 4 stop at maxCount, the length of the row's middle run; a run 3 that
                // reaches it is rejected here, while run 4 is left to the ratio test.
                if (linkI != maxI && stateCount[3] < maxCount) {
                    while (linkI < maxI && image.get(centerJ, linkI)) {
                        int count = stateCount[4];
                        if (count >= maxCount) {
                            break;
                        }

                        stateCount[4] = count + 1;
                        ++linkI;
                    }

                    // isRatioValid clears the static flags and, when isExtra, may set them from
                    // these column runs; the total test below reads them.
                    if (!isRatioValid(stateCount, isExtra)) {
                        return Float.NaN;
                    } else {
                        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        if (isExtra) {
                            // Lenient mode rejects a total 60 percent or more away from the row
                            // total unless the column matched a 1:3:1:1 or 1:1:3:1 partial
                            // pattern; with an original total of 70, totals from 29 to 111 pass.
                            if (Math.abs(stateCountTotal - originalStateCountTotal) * 5 >= originalStateCountTotal * 3 && !verticalMatch && !horizontalMatch) {
                                return Float.NaN;
                            }
                        } else if (stateCountTotal >= originalStateCountTotal * 3 || stateCountTotal * 3 <= originalStateCountTotal) {
                            return Float.NaN;
                        }

                        return centerFromEnd(stateCount, linkI);
                    }
                } else {
                    return Float.NaN;
                }
            }
        }
    }

    /**
     * Handles an unset pixel in the row scan. stateHolder is {state, row, column, row width, row
     * step}, where state is the index of the run being counted, even for set runs and odd for
     * unset ones. Returns true when a pattern was accepted and the state moved, telling scanRows
     * to skip copying column and row step back for this pixel.
     */
    private boolean recordWhite(int[] counts, int[] stateHolder) {
        int currentState = stateHolder[0];
        // Even state: a set run just ended.
        if ((currentState & 1) == 0) {
            // All five runs are complete, so the run pattern is tested before it is shifted.
            if (currentState == 4) {
                if (isRatioValid(counts, false)) {
                    boolean found = handlePossibleCenter(counts, stateHolder[1], stateHolder[2], false);
                    if (found) {
                        // A fully confirmed centre stores 2 as the row step, which scanRows copies
                        // back so nearby rows are scanned densely.
                        stateHolder[4] = 2;
                    }

                    if (!found) {
                        // Falls back to the looser check, whose result goes to candidates.
                        found = verifyCenter(counts, stateHolder[1], stateHolder[2]);
                    }

                    if (found) {
                        stateHolder[0] = 0;
                        clearCounts(counts);
                        return true;
                    }
                }

                // Otherwise tests whether runs 0 to 2 form a set-unset-set triple in ratio 1:5:1.
                if (isCenterRatio(counts)) {
                    int correctedJ = stateHolder[2];

                    // Subtracts runs 4 and 3 from the current column, giving the index just past
                    // run 2.
                    for (int r = stateHolder[0]; r > 2; --r) {
                        correctedJ -= counts[r];
                    }

                    if (isCenterConfirmed(counts, stateHolder[1], correctedJ)) {
                        // Runs 2 to 4 become runs 0 to 2 and the current pixel starts a new run 3.
                        shiftCounts(counts);
                        stateHolder[0] = 3;
                        return true;
                    }
                }

                // In tryHarder mode a partial 1:3:1:1 or 1:1:3:1 match may still add a candidate
                // through handlePossibleCenter with flag true.
                if (ScanConfig.tryHarder && isRatioValid(counts, true) && handlePossibleCenter(counts, stateHolder[1], stateHolder[2], true)) {
                    stateHolder[0] = 0;
                    clearCounts(counts);
                    return true;
                }

                // No match: drops the two oldest runs and counts the current unset pixel as the
                // first of run 3.
                shiftCounts(counts);
                stateHolder[0] = 3;
            } else {
                // State 0 or 2: starts the following unset run.
                int nextState = currentState + 1;
                stateHolder[0] = nextState;
                counts[nextState]++;
            }
        } else {
            // Odd state: still inside an unset run.
            counts[currentState]++;
        }

        return false;
    }

    /**
     * Places a third corner from the two confirmed centres by turning the vector between them a
     * quarter turn: a right angle at one of them for a nearly horizontal or vertical pair, or at
     * the opposite corner of their diagonal for a pair far apart on both axes. Appends the new
     * pattern to confirmed and throws ScanException if none was made.
     */
    private FinderPattern[] estimateMissingPattern() throws ScanException {
        FinderPattern first = (FinderPattern) confirmed.get(0);
        FinderPattern second = (FinderPattern) confirmed.get(1);
        float[] sortedX;
        if (first.getX() < second.getX()) {
            sortedX = new float[]{first.getX(), second.getX()};
        } else {
            sortedX = new float[]{second.getX(), first.getX()};
        }

        // y values in the same order as sortedX
        float[] sortedY;
        if (first.getX() < second.getX()) {
            sortedY = new float[]{first.getY(), second.getY()};
        } else {
            sortedY = new float[]{second.getY(), first.getY()};
        }

        // Estimated module size is the mean of the two.
        float moduleSize = (first.getModuleSize() + second.getModuleSize()) / 2.0F;
        // Tolerance is 7 / 1.5 times the summed module sizes, about 9.3 module widths; two sizes
        // of 5 give 46.7 pixels.
        float tolerance = (first.getModuleSize() + second.getModuleSize()) * 7.0F / 1.5F;
        FinderPattern created;
        // Nearly horizontal pair: the third corner is a quarter turn from the left point;
        // (100,100) and (300,110) give (100 - 10, 100 + 200) = (90, 300).
        if (Math.abs(sortedX[0] - sortedX[1]) > tolerance && Math.abs(sortedY[0] - sortedY[1]) <= tolerance) {
            float missingX = sortedX[0] + sortedY[0] - sortedY[1];
            float missingY = sortedY[0] + sortedX[1] - sortedX[0];
            created = new FinderPattern(missingX, missingY, moduleSize, false, 0);
            confirmed.add(created);
        } else if (Math.abs(sortedX[0] - sortedX[1]) <= tolerance && Math.abs(sortedY[0] - sortedY[1]) > tolerance) {
            FinderPattern created2;
            if (sortedX[0] < sortedX[1]) {
                created2 = new FinderPattern(sortedX[1] + sortedY[0] - sortedY[1], sortedY[1] + sortedX[1] - sortedX[0], moduleSize, false, 0);
                confirmed.add(created2);
            } else {
                created2 = new FinderPattern(sortedX[0] + sortedY[1] - sortedY[0], sortedY[0] + sortedX[0] - sortedX[1], moduleSize, false, 0);
                confirmed.add(created2);
            }
        } else if (Math.abs(sortedX[0] - sortedX[1]) > tolerance && Math.abs(sortedY[0] - sortedY[1]) > tolerance) {
            created = new FinderPattern((sortedX[0] + sortedX[1] + sortedY[1] - sortedY[0]) / 2.0F,
                    (sortedY[0] + sortedY[1] + sortedX[0] - sortedX[1]) / 2.0F, moduleSize, false, 0);
            confirmed.add(created);
        }

        // When both coordinate differences are within tolerance no corner is made and confirmed
        // still has two entries.
        if (confirmed.size() != 3) {
            throw ScanException.create();
        } else {
            return new FinderPattern[]{(FinderPattern) confirmed.get(0), (FinderPattern) confirmed.get(1), (FinderPattern) confirmed.get(2)};
        }
    }

    /**
     * Handles a set pixel in the row scan: from an unset run it moves to the next set run, then
     * counts the pixel. At the last column with five runs counted it runs the same acceptance
     * tests as recordWhite, since no unset pixel follows to trigger them.
     */
    private void recordBlack(int[] counts, int[] stateHolder) {
        int currentState = stateHolder[0];
        if ((currentState & 1) == 1) {
            stateHolder[0] = currentState + 1;
        }

        // Bounds guard before the state is used as an index.
        if (stateHolder[0] >= 0 && stateHolder[0] < counts.length) {
            counts[stateHolder[0]] = counts[stateHolder[0]] + 1;
        }

        if (stateHolder[2] == stateHolder[3] - 1 && stateHolder[0] == 4) {
            if (isRatioValid(counts, false)) {
                boolean pattern1 = handlePossibleCenter(counts, stateHolder[1], stateHolder[2], false);
                if (pattern1) {
                    stateHolder[4] = 2;
                }

                if (!pattern1) {
                    pattern1 = verifyCenter(counts, stateHolder[1], stateHolder[2]);
                }

                if (pattern1) {
                    stateHolder[0] = 0;
                    clearCounts(counts);

                    // After a hit, moves the column past any following unset pixels; scanRows
                    // resumes from stateHolder[2].
                    while (stateHolder[2] < image.getWidth() && !image.get(stateHolder[2], stateHolder[1])) {
                        ++stateHolder[2];
                    }
                }
            }

            // tryHarder partial-match attempt; if the strict path already cleared the counts, the
            // ratio test fails on the zero runs.
            if (ScanConfig.tryHarder && isRatioValid(counts, true) && handlePossibleCenter(counts, stateHolder[1], stateHolder[2], true)) {
                stateHolder[0] = 0;
                clearCounts(counts);
            }
        }
    }

    /**
     * Vertical check along column centerI from row startJ inside an unset run that becomes run 1,
     * with set run 0 above and runs 2 to 4 below. maxCount is the width of the row's unset run;
     * the five-run total must be within 40 percent of originalStateCountTotal, and the row of the
     * centre of run 2 is returned, or NaN.
     */
    private float crossCheckColumnFallback(int startJ, int centerI, int maxCount, int originalStateCountTotal) {
        BitMatrix image = this.image;
        int maxJ = image.getHeight();
        int[] stateCount = getStateCounts();
        if (checkRunsShort(startJ, centerI, maxCount, stateCount)) {
            return Float.NaN;
        } else {
            int linkJ = startJ + 1;

            while (linkJ < maxJ && !image.get(centerI, linkJ)) {
                int count = stateCount[1];
                if (count > maxCount) {
                    break;
                }

                stateCount[1] = count + 1;
                ++linkJ;
            }

            if (linkJ >= 0 && stateCount[1] <= maxCount) {
                while (linkJ < maxJ && image.get(centerI, linkJ)) {
                    // Run 2 is counted without a cap.
                    ++stateCount[2];
                    ++linkJ;
                }

                if (linkJ == maxJ) {
                    return Float.NaN;
                } else {
                    while (linkJ < maxJ && !image.get(centerI, linkJ)) {
                        int count = stateCount[3];
                        if (count >= maxCount) {
                            break;
                        }

                        stateCount[3] = count + 1;
                        ++linkJ;
                    }

                    if (linkJ != maxJ && stateCount[3] < maxCount) {
                        while (linkJ < maxJ && image.get(centerI, linkJ)) {
                            int count = stateCount[4];
                            if (count >= maxCount) {
                                break;
                            }

                            stateCount[4] = count + 1;
                            ++linkJ;
                        }

                        int count = stateCount[4];
                        if (count >= maxCount) {
                            return Float.NaN;
                        } else if (Math.abs(stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + count - originalStateCountTotal) * 5 >= originalStateCountTotal * 2) {
                            return Float.NaN;
                        } else {
                            // tryHarder uses the lenient ratio tolerances and partial matches.
                            if (ScanConfig.tryHarder) {
                                return isRatioValid(stateCount, true) ? centerFromEnd(stateCount, linkJ) : Float.NaN;
                            } else {
                                return isRatioValid(stateCount, false) ? centerFromEnd(stateCount, linkJ) : Float.NaN;
                            }
                        }
                    } else {
                        return Float.NaN;
                    }
                }
            } else {
                return Float.NaN;
            }
        }
    }

    /**
     * Confirms a row hit: finds the vertical centre with crossCheckRow, the horizontal centre at
     * that row with crossCheckColumn, then requires checkDiagonal or, with flag set, any partial
     * match. With flag false the centre is merged into or added to confirmed and reported to the
     * callback; with flag true it goes to candidates. Returns true when a centre was recorded.
     */
    protected final boolean handlePossibleCenter(int[] patternCounts, int currentI, int currentJ, boolean flag) {
        int totalModule = patternCounts[0] + patternCounts[1] + patternCounts[2] + patternCounts[3] + patternCounts[4];

        // Flags as left by the isRatioValid call that accepted this row, read before the cross
        // checks reset them.
        boolean horizontalBefore = horizontalMatch;
        boolean verticalBefore = verticalMatch;
        // A partial row match replaces the outer run that did not fit by its neighbour in the
        // total: run 0 by run 1 for horizontalMatch, run 4 by run 3 for verticalMatch; {9,2,6,2,2}
        // gives 14 instead of 21.
        if (horizontalBefore) {
            totalModule = patternCounts[1] + patternCounts[1] + patternCounts[2] + patternCounts[3] + patternCounts[4];
        } else if (verticalBefore) {
            totalModule = patternCounts[0] + patternCounts[1] + patternCounts[2] + patternCounts[3] + patternCounts[3];
        }

        // Column of the centre of the middle run, truncated to a pixel index.
        int centerJ = (int) centerFromEnd(patternCounts, currentJ);
        // The row's middle run length caps the outer vertical runs.
        float centerY = crossCheckRow(currentI, centerJ, patternCounts[2], totalModule, flag);
        // Flags left by the ratio test in crossCheckRow, captured before crossCheckColumn resets
        // them.
        boolean horizontal = horizontalMatch;
        boolean vertical = verticalMatch;
        if (!Float.isNaN(centerY)) {
            int centerI = (int) centerY;

            // Seven modules span the whole pattern.
            float estimateModuleSize = (float) totalModule / 7.0F;
            float centerX = crossCheckColumn(centerJ, centerI, patternCounts[2], totalModule, flag);
            // The diagonal check is waived only in flag mode, and only when some partial match was
            // seen.
            if (!Float.isNaN(centerX) && (checkDiagonal(centerI, (int) centerX) || flag && (horizontalBefore || verticalBefore || horizontal || vertical))) {
                if (!flag) {
                    for (int index = 0; index < confirmed.size(); ++index) {
                        FinderPattern existing = (FinderPattern) confirmed.get(index);
                        // aboutEquals takes size, row, column in that order.
                        if (existing.aboutEquals(estimateModuleSize, centerY, centerX)) {
                            confirmed.set(index, existing.combineEstimate(centerY, centerX, estimateModuleSize, true));
                            return true;
                        }
                    }

                    // The constructor takes x (column) first and y (row) second.
                    FinderPattern point = new FinderPattern(centerX, centerY, estimateModuleSize, true);
                    confirmed.add(point);
                    if (callback != null) {
                        callback.foundPossibleResultPoint(point);
                    }

                    return true;
                } else {
                    return addPossibleCenter(false, centerY, centerX, estimateModuleSize);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Looser check for a row hit: the vertical centre is sought with crossCheckRow and, if that
     * fails, with crossCheckWide on two columns beside the middle run. No horizontal or diagonal
     * check follows; a found centre goes to candidates.
     */
    protected final boolean verifyCenter(int[] patternCounts, int currentI, int endJ) {
        int totalModule = patternCounts[0] + patternCounts[1] + patternCounts[2] + patternCounts[3] + patternCounts[4];
        float centerJ = centerFromEnd(patternCounts, endJ);
        float centerI = crossCheckRow(currentI, (int) centerJ, patternCounts[2], totalModule, false);

        if (Float.isNaN(centerI)) {
            int mid = patternCounts[2];
            // Columns are offset by half the middle run plus half the neighbouring unset run, with
            // integer halves; runs {2,2,6,2,2} centred at 23 give columns 19 and 27 and a
            // reference length of 10.
            centerI = crossCheckWide(currentI, (int) (centerJ - (float) (mid / 2) - (float) (patternCounts[1] / 2)),
                    (int) (centerJ + (float) (mid / 2) + (float) (patternCounts[3] / 2)), mid + patternCounts[1] + patternCounts[3], totalModule);
        }

        return !Float.isNaN(centerI) ? addPossibleCenter(false, centerI, centerJ, (float) totalModule / 7.0F) : false;
    }

    /**
     * Upward half of crossCheckRow along column centerX: counts the set run holding centerY into
     * stateCount[2] without a cap, then unset run 1 and set run 0, each up to totalLength + 1.
     * Returns true to reject when the top is reached in run 2 or 1, or run 1 exceeds totalLength;
     * run 0 is left to the ratio test.
     */
    private boolean checkRunsRow(int centerY, int centerX, int totalLength, int[] stateCount) {
        BitMatrix matrix = image;
        int threshold = totalLength;
        int i = centerY;
        int j = centerX;
        while (i >= 0 && matrix.get(j, i)) {
            ++stateCount[2];
            --i;
        }

        if (i < 0) {
            return true;
        } else {
            while (i >= 0 && !matrix.get(j, i)) {
                int count = stateCount[1];
                if (count > threshold) {
                    break;
                }

                stateCount[1] = count + 1;
                --i;
            }

            if (i >= 0 && stateCount[1] <= totalLength) {
                while (i >= 0 && matrix.get(j, i)) {
                    int count = stateCount[0];
                    if (count > threshold) {
                        break;
                    }

                    stateCount[0] = count + 1;
                    --i;
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Handles a 1:5:1 run triple: takes the middle of the triple as column and looks for a
     * vertical pattern there with crossCheckColumnFallback, then with crossCheckWide on two nearby
     * columns, then in tryHarder mode with crossCheckRowFallback. A found centre goes to
     * candidates with a module size of the triple's width over seven.
     */
    protected final boolean isCenterConfirmed(int[] stateCount, int currentI, int currentJ) {
        int totalModule = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = currentJ;
        // currentJ is just past run 2, so subtracting half the triple width gives its middle; runs
        // {2,10,2} ending before column 40 give 40 - 7 = 33.
        centerJ -= totalModule / 2;
        int centerJ2 = (int) centerJ;
        float centerI = crossCheckColumnFallback(currentI, centerJ2, stateCount[1], totalModule);
        if (Float.isNaN(centerI)) {
            // Side columns lie two fifths of the unset run away, using integer division: a run of
            // 10 gives 4, so columns 29 and 37 around 33.
            int sides = stateCount[1] * 2;
            sides /= 5;
            centerI = crossCheckWide(currentI, (int) (centerJ - (float) sides), (int) ((float) sides + centerJ), stateCount[1], totalModule);
            if (Float.isNaN(centerI)) {
                if (ScanConfig.tryHarder) {
                    centerI = crossCheckRowFallback(currentI, centerJ2, stateCount[1], totalModule);
                }
            }
        }

        return !Float.isNaN(centerI) ? addPossibleCenter(false, centerI, centerJ, (float) totalModule / 7.0F) : false;
    }

    /**
     * Entry point: scans the rows, selects three patterns and rejects them when they span too
     * little of the image. Throws ScanException when no acceptable triplet exists.
     */
    final FinderResult detect() throws ScanException {
        int max = this.image.getHeight();
        int maxJ = this.image.getWidth();
        // Row step grows with image height, at least 3: a 1000-row image gives 3000 / 388 = 7.
        int iSkip = 3 * max / 388;
        if (iSkip < 3) {
            iSkip = 3;
        }

        // fastScan uses every second row instead.
        scanRows(ScanConfig.fastScan ? 2 : iSkip, max, maxJ);

        FinderPattern[] patternInfo = selectPatterns();

        if (patternInfo == null) {
            throw ScanException.create();
        } else {
            // The area test below measures the sides from patternInfo[1] to its two neighbours in
            // the array as left by orderBestPatterns.
            PatternOrdering.orderBestPatterns(patternInfo);
            double l2SquaredMc = squaredDistance(patternInfo[0], patternInfo[1]);
            double l3SquaredMc = squaredDistance(patternInfo[1], patternInfo[2]);
            // Rejects when the image area exceeds 900 times the product of the two sides; in a
            // 1000 x 1000 image sides of 30 give 1111 and fail, while sides of 40 give 625 and
            // pass.
            if (image.getHeight() * image.getWidth() / (Math.sqrt(l2SquaredMc) * Math.sqrt(l3SquaredMc)) > 900) {
                throw ScanException.create();
            }

            return new FinderResult(patternInfo);
        }
    }

    /**
     * tryHarder vertical check along column centerJ from a row in an unset run that becomes run 3:
     * checkRunsLong fills runs 3 to 0 upward, then run 3 continues and run 4 is counted downward.
     * Needs runs 3 and 4 at most maxCount, the total within 40 percent of originalStateCountTotal
     * and a lenient ratio, and returns the row of the centre of run 2.
     */
    private float crossCheckRowFallback(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        BitMatrix image = this.image;
        int maxI = image.getHeight();
        int[] stateCount = getStateCounts();
        if (checkRunsLong(startI, centerJ, maxCount, stateCount)) {
            return Float.NaN;
        } else {
            int linkI = startI + 1;

            while (linkI < maxI && !image.get(centerJ, linkI)) {
                int count = stateCount[3];
                if (count > maxCount) {
                    break;
                }

                stateCount[3] = count + 1;
                ++linkI;
            }

            if (linkI >= 0 && stateCount[3] <= maxCount) {
                while (linkI < maxI && image.get(centerJ, linkI)) {
                    // Run 4 is counted without a cap and judged right after.
                    ++stateCount[4];
                    ++linkI;
                }

                int count = stateCount[4];
                if (count > maxCount) {
                    return Float.NaN;
                } else if (Math.abs(stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + count - originalStateCountTotal) * 5 >= originalStateCountTotal * 2) {
                    return Float.NaN;
                } else {
                    return isRatioValid(stateCount, true) ? centerFromEnd(stateCount, linkI) : Float.NaN;
                }
            } else {
                return Float.NaN;
            }
        }
    }

    /**
     * Horizontal cross check along row centerI through column startJ in the middle set run, the
     * counterpart of crossCheckRow. Its total must come within 20 percent of
     * originalStateCountTotal unless its own ratio test found a partial match; returns the column
     * of the centre of run 2, or NaN.
     */
    private float crossCheckColumn(int startJ, int centerI, int maxCount, int originalStateCountTotal, boolean isExtra) {
        BitMatrix image = this.image;
        int maxJ = image.getWidth();
        int[] stateCount = getStateCounts();
        if (checkRunsColumn(startJ, centerI, maxCount, stateCount)) {
            return Float.NaN;
        } else {
            int linkJ = startJ + 1;

            while (linkJ < maxJ && image.get(linkJ, centerI)) {
                ++stateCount[2];
                ++linkJ;
            }

            if (linkJ == maxJ) {
                return Float.NaN;
            } else {
                while (linkJ < maxJ && !image.get(linkJ, centerI)) {
                    int count = stateCount[3];
                    if (count >= maxCount) {
                        break;
                    }

                    stateCount[3] = count + 1;
                    ++linkJ;
                }

                if (linkJ != maxJ && stateCount[3] < maxCount) {
                    while (linkJ < maxJ && image.get(linkJ, centerI)) {
                        int count = stateCount[4];
                        if (count >= maxCount) {
                            break;
                        }

                        stateCount[4] = count + 1;
                        ++linkJ;
                    }

                    if (!isRatioValid(stateCount, isExtra)) {
                        return Float.NaN;
                    } else {
                        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        // With an original total of 70, totals from 57 to 83 pass: the deviation
                        // times 5 must stay below 70.
                        if (Math.abs(stateCountTotal - originalStateCountTotal) * 5 >= originalStateCountTotal && !verticalMatch && !horizontalMatch) {
                            return Float.NaN;
                        } else {
                            return centerFromEnd(stateCount, linkJ);
                        }
                    }
                } else {
                    return Float.NaN;
                }
            }
        }
    }

    /**
     * Zeroes and returns the shared scratch buffer, so each caller starts from empty runs and
     * overwrites the previous caller's counts.
     */
    private int[] getStateCounts() {
        clearCounts(stateCounts);
        return stateCounts;
    }

    protected final void clearCounts(int[] counts) {
        for (int x = 0; x < counts.length; ++x) {
            counts[x] = 0;
        }
    }

    /**
     * Looser 1:1:3:1:1 test used on the diagonal: every run non-zero, at least 7 pixels in all,
     * thin runs within 0.75 of a module and the middle within 2.25 modules of three. {2,2,6,2,2}
     * gives module 2, tolerance 1.5, and passes.
     */
    protected static boolean isFinderPattern(int[] stateCount) {
        int totalFinderSize = 0;

        for (int index = 0; index < 5; ++index) {
            int count = stateCount[index];
            if (count == 0) {
                return false;
            }

            totalFinderSize += count;
        }

        if (totalFinderSize < 7) {
            return false;
        } else {
            float moduleSize = (float) totalFinderSize / 7.0F;
            float maxVariance = 0.75F * moduleSize;

            return Math.abs(moduleSize - (float) stateCount[0]) < maxVariance
                    && Math.abs(moduleSize - (float) stateCount[1]) < maxVariance
                    && Math.abs(3.0F * moduleSize - (float) stateCount[2]) < 3.0F * maxVariance
                    && Math.abs(moduleSize - (float) stateCount[3]) < maxVariance
                    && Math.abs(moduleSize - (float) stateCount[4]) < maxVariance;
        }
    }

    /**
     * Keeps the last three runs as runs 0 to 2 and starts run 3 at one pixel, the one just read,
     * so a pattern overlapping the rejected window can still be found.
     */
    protected final void shiftCounts(int[] stateCount) {
        stateCount[0] = stateCount[2];
        stateCount[1] = stateCount[3];
        stateCount[2] = stateCount[4];
        stateCount[3] = 1;
        stateCount[4] = 0;
    }

    /**
     * Leftward half of crossCheckColumn along row centerI, mirroring checkRunsRow: uncapped set
     * run 2 from startJ, then unset run 1 and set run 0. Returns true to reject when the left edge
     * is reached in run 2 or 1, or run 1 exceeds totalLength.
     */
    private boolean checkRunsColumn(int startJ, int centerI, int totalLength, int[] stateCount) {
        BitMatrix matrix = image;
        int threshold = totalLength;
        int i;
        for (i = startJ; i >= 0 && matrix.get(i, centerI); --i) {
            ++stateCount[2];
        }

        if (i < 0) {
            return true;
        } else {
            while (i >= 0 && !matrix.get(i, centerI)) {
                int count = stateCount[1];
                if (count > totalLength) {
                    break;
                }

                stateCount[1] = count + 1;
                --i;
            }

            if (i >= 0 && stateCount[1] <= totalLength) {
                while (i >= 0 && matrix.get(i, centerI)) {
                    int count = stateCount[0];
                    if (count > threshold) {
                        break;
                    }

                    stateCount[0] = count + 1;
                    --i;
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Diagonal check through (centerJ, centerI): counts set run 2, unset run 1 and set run 0
     * toward the top-left, then extends run 2 and counts unset run 3 and set run 4 toward the
     * bottom-right. Each run must be non-empty and the five must pass isFinderPattern.
     */
    private boolean checkDiagonal(int centerI, int centerJ) {
        int[] stateCount = this.getStateCounts();

        BitMatrix matrix = this.image;
        int offset;
        for (offset = 0; centerI >= offset && centerJ >= offset && matrix.get(centerJ - offset, centerI - offset); ++offset) {
            ++stateCount[2];
        }

        if (stateCount[2] == 0) {
            return false;
        } else {
            while (centerI >= offset && centerJ >= offset && !matrix.get(centerJ - offset, centerI - offset)) {
                ++stateCount[1];
                ++offset;
            }

            if (stateCount[1] == 0) {
                return false;
            } else {
                while (centerI >= offset && centerJ >= offset && matrix.get(centerJ - offset, centerI - offset)) {
                    ++stateCount[0];
                    ++offset;
                }

                if (stateCount[0] == 0) {
                    return false;
                } else {
                    int maxI = matrix.getHeight();
                    int maxJ = matrix.getWidth();

                    int k;
                    // k starts at 1 because the centre pixel was already counted by the up-left
                    // walk.
                    for (k = 1; centerI + k < maxI && centerJ + k < maxJ && matrix.get(centerJ + k, centerI + k); ++k) {
                        ++stateCount[2];
                    }

                    while (centerI + k < maxI && centerJ + k < maxJ && !matrix.get(centerJ + k, centerI + k)) {
                        ++stateCount[3];
                        ++k;
                    }

                    if (stateCount[3] == 0) {
                        return false;
                    } else {
                        while (centerI + k < maxI && centerJ + k < maxJ && matrix.get(centerJ + k, centerI + k)) {
                            ++stateCount[4];
                            ++k;
                        }

                        if (stateCount[4] == 0) {
                            return false;
                        } else {
                            return isFinderPattern(stateCount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests runs 0 to 2 for set-unset-set widths 1:5:1 with a tolerance of half a module, a module
     * being their sum over seven. {2,10,2}: module 2, tolerance 1, passes; {3,10,3}: module 2.29,
     * and 10 is 1.43 off 11.43, beyond 1.14, so it fails.
     */
    protected static boolean isCenterRatio(int[] stateCount) {
        int totalFinderSize = 0;

        for (int index = 0; index < 3; ++index) {
            int count = stateCount[index];
            if (count == 0) {
                return false;
            }

            totalFinderSize += count;
        }

        if (totalFinderSize < 7) {
            return false;
        } else {
            float moduleSize = (float) totalFinderSize / 7.0F;
            float maxVariance = 0.5F * moduleSize;

            return Math.abs(moduleSize - (float) stateCount[0]) < maxVariance
                    && Math.abs(5.0F * moduleSize - (float) stateCount[1]) < maxVariance
                    && Math.abs(moduleSize - (float) stateCount[2]) < maxVariance;
        }
    }

    /**
     * Average per-pixel deviation of counters from pattern scaled to the same total, or infinity
     * when counters has fewer pixels than pattern units or any run is off by more than
     * maxIndividualVariance units. {2,6,2,2} against {1,3,1,1}: unit width 2, every run exact,
     * result 0.
     */
    protected static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = counters.length;
        int totalCounters = 0;
        int totalPattern = 0;

        for (int x = 0; x < total; ++x) {
            totalCounters += counters[x];
            totalPattern += pattern[x];
        }

        if (totalCounters < totalPattern) {
            return Float.POSITIVE_INFINITY;
        } else {
            float unitBarWidth = (float) totalCounters / (float) totalPattern;
            maxIndividualVariance *= unitBarWidth;
            float totalVariance = 0.0F;

            for (int i = 0; i < total; ++i) {
                int counter = counters[i];
                float scaledPattern = pattern[i] * unitBarWidth;
                float variance = counter > scaledPattern ? (float) counter - scaledPattern : scaledPattern - (float) counter;
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }

                totalVariance += variance;
            }

            return totalVariance / (float) totalCounters;
        }
    }

    /**
     * Checks the five runs for 1:1:3:1:1 and always clears the static match flags first. Strictly,
     * each thin run may be off by half a module and the middle by 1.5 modules; lenient mode
     * (isExtra with tryHarder) allows 0.75 module for every run. With isExtra and no full match it
     * tries the two four-run partial patterns and records which fit in the flags.
     */
    protected static boolean isRatioValid(int[] patternCounts, boolean isExtra) {
        resetFlags();
        int totalModule = 0;
        float maxVariance;
        float variance1;
        if (isExtra && ScanConfig.tryHarder) {
            maxVariance = 0.75F;
            variance1 = 1.0F;
        } else {
            maxVariance = 0.5F;
            variance1 = 3.0F;
        }

        for (int i = 0; i < 5; ++i) {
            int number = patternCounts[i];
            if (number == 0) {
                return false;
            }
            totalModule += number;
        }
        if (totalModule < 7) {
            return false;
        }

        float unitBarWidth = (float) totalModule / 7.0F;
        float verticalVariance1 = maxVariance * unitBarWidth;
        // {2,2,6,2,2}: module 2, strict tolerance 1 for thin runs and 3 for the middle; every run
        // is exact, so it matches.
        boolean fullMatch = Math.abs(unitBarWidth - (float) patternCounts[0]) < verticalVariance1 && Math.abs(unitBarWidth - (float) patternCounts[1]) < verticalVariance1 && Math.abs(3.0F * unitBarWidth - (float) patternCounts[2]) < variance1 * verticalVariance1 && Math.abs(unitBarWidth - (float) patternCounts[3]) < verticalVariance1 && Math.abs(unitBarWidth - (float) patternCounts[4]) < verticalVariance1;

        // This path runs for isExtra even without tryHarder, after the strict full test above.
        if (isExtra && !fullMatch) {
            float variance1113 = 0.3F;
            int[] verPattern = new int[patternCounts.length - 1];
            for (int x = 0; x < patternCounts.length - 1; ++x) {
                int x1 = x + 1;
                verPattern[x] = patternCounts[x1];
            }

            int[] horPattern = new int[patternCounts.length - 1];

            for (int i = 0; i < patternCounts.length - 1; ++i) {
                horPattern[i] = patternCounts[i];
            }

            // An average deviation below 0.3 counts as a fit: horizontalMatch means runs 1 to 4
            // fit 1:3:1:1 whatever run 0 is, verticalMatch means runs 0 to 3 fit 1:1:3:1 whatever
            // run 4 is.
            float verTorPatternCounterEstimate = patternVariance(verPattern, ratio1311, 0.5F);
            float horTorPatternCounterEstimate = patternVariance(horPattern, ratio1131, 0.5F);

            horizontalMatch = verTorPatternCounterEstimate < variance1113;
            verticalMatch = horTorPatternCounterEstimate < variance1113;
            return horizontalMatch || verticalMatch;
        } else {
            return fullMatch;
        }
    }

    /**
     * Looks for a vertical 1:5:1 triple around row startJ in column startW and then, when endW is
     * greater, column endW; startJ must lie in the unset run. Upward it counts unset run 1 and set
     * run 0, downward more of run 1 and set run 2, and returns the middle row of run 1 from the
     * first column that passes, or NaN.
     */
    private float crossCheckWide(int startJ, int startW, int endW, int maxCount, int originalStateCountTotal) {
        BitMatrix image = this.image;
        int maxI = image.getHeight();
        int directionEnd = endW - startW;

        for (int directionSign = startW; directionSign <= endW; directionSign += directionEnd) {
            int[] stateCount = getStateCounts();
            int linkI;
            for (linkI = startJ; linkI >= 0 && !image.get(directionSign, linkI); --linkI) {
                int count = stateCount[1];
                if (count > maxCount) {
                    break;
                }

                stateCount[1] = count + 1;
            }

            if (linkI < 0) {
                continue;
            }

            // Run 1 may reach 1.5 times maxCount before the column is skipped.
            if ((double) stateCount[1] > (double) maxCount * 1.5D) {
                continue;
            }

            while (linkI >= 0 && image.get(directionSign, linkI)) {
                int count = stateCount[0];
                if (count > maxCount) {
                    break;
                }

                stateCount[0] = count + 1;
                --linkI;
            }

            // The upper set run must be at most half of maxCount.
            if (stateCount[0] > maxCount / 2) {
                continue;
            }

            linkI = startJ + 1;
            while (linkI < maxI && !image.get(directionSign, linkI)) {
                int count = stateCount[1];
                if (count > maxCount) {
                    break;
                }

                stateCount[1] = count + 1;

                ++linkI;
            }

            if (linkI < 0 || (double) stateCount[1] > (double) maxCount * 1.5D) {
                continue;
            }

            while (linkI < maxI && image.get(directionSign, linkI)) {
                ++stateCount[2];
                ++linkI;
            }

            // The three-run total must be within 40 percent of originalStateCountTotal.
            if (Math.abs(stateCount[0] + stateCount[1] + stateCount[2] - originalStateCountTotal) * 5 >= originalStateCountTotal * 2) {
                continue;
            }

            if (isCenterRatio(stateCount)) {
                // linkI is just past run 2; stepping back over run 2 and half of run 1 gives the
                // middle of the unset run, e.g. 50 - 5 - 2 = 43 for run 1 of 10 and run 2 of 2.
                return (float) (linkI - stateCount[1] / 2 - stateCount[2]);
            }
        }

        return Float.NaN;
    }

    /**
     * Merges a centre into a matching candidate via combineEstimate, or appends it and reports it
     * to the callback when isExtra is false, as at every call in this class; always returns true.
     */
    private boolean addPossibleCenter(boolean isExtra, float centerI, float centerJ, float estimateModuleSize) {
        for (int index = 0; index < candidates.size(); ++index) {
            FinderPattern center = (FinderPattern) candidates.get(index);
            if (center.aboutEquals(estimateModuleSize, centerI, centerJ)) {
                candidates.set(index, center.combineEstimate(centerI, centerJ, estimateModuleSize, false));
                return true;
            }
        }

        if (!isExtra) {
            FinderPattern point = new FinderPattern(centerJ, centerI, estimateModuleSize, false);
            candidates.add(point);
            if (callback != null) {
                callback.foundPossibleResultPoint(point);
            }
        }

        return true;
    }

    /**
     * Scans every rowStep-th row left to right, feeding set pixels to recordBlack and unset pixels
     * to recordWhite, which share the five-run counts and stateHolder. rowStep starts at the value
     * from detect and becomes 2 once a confirmed centre is found, copied back from stateHolder[4].
     * After each row, runs still open at the right edge get the same centre tests.
     */
    private void scanRows(int rowStep, int maxI, int maxJ) {
        int[] stateCount = new int[5];
        for (int i = rowStep - 1; i < maxI; i += rowStep) {
            clearCounts(stateCount);
            // current state, row, column, row width, row step
            int[] stateHolder = {0, i, 0, maxJ, rowStep};
            for (int j = 0; j < maxJ; ++j) {
                stateHolder[2] = j;
                if (image.get(j, i)) {
                    recordBlack(stateCount, stateHolder);
                } else if (recordWhite(stateCount, stateHolder)) {
                    continue;
                }

                // Picks up a column moved forward by recordBlack and a row step that may now be 2.
                j = stateHolder[2];
                rowStep = stateHolder[4];
            }

            int correctedJ;
            // Runs open at the row end: a 1:5:1 triple is tested with its end computed back from
            // the width, as in recordWhite.
            if (isCenterRatio(stateCount)) {
                int r = stateHolder[0];
                correctedJ = maxJ;
                for (; r > 2; --r) {
                    correctedJ -= stateCount[r];
                }

                isCenterConfirmed(stateCount, i, correctedJ);
            } else {
                correctedJ = maxJ;
            }

            // A full five-run pattern still open at the right edge is tried too; a hit also makes
            // the row step 2.
            if (isRatioValid(stateCount, false) && handlePossibleCenter(stateCount, i, correctedJ, false)) {
                rowStep = 2;
            }
        }
    }

    /**
     * Squared Euclidean distance between two centres, in double precision.
     */
    private static double squaredDistance(FinderPattern a, FinderPattern b) {
        double x = a.getX() - b.getX();
        double y = a.getY() - b.getY();
        return x * x + y * y;
    }

    /**
     * Sorts by count, highest first.
     */
    private static final class ByCountDescending implements Comparator, Serializable {
        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            int secondCount = center2.getCount();
            int firstCount = center1.getCount();
            return Integer.compare(secondCount, firstCount);
        }
    }

    /**
     * Sorts by distance of module size from a reference, largest distance first.
     */
    private static final class ByModuleSizeDeviation implements Comparator, Serializable {
        private final float average;

        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        private ByModuleSizeDeviation(float avgModuleSize) {
            this.average = avgModuleSize;
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            float secondDeviation = Math.abs(center2.getModuleSize() - this.average);
            float firstDeviation = Math.abs(center1.getModuleSize() - this.average);
            return Float.compare(secondDeviation, firstDeviation);
        }
    }

    /**
     * Sorts by module size, smallest first.
     */
    private static final class ByModuleSize implements Comparator, Serializable {
        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            float firstSize = center1.getModuleSize();
            float secondSize = center2.getModuleSize();
            return Float.compare(firstSize, secondSize);
        }
    }

    /**
     * Sorts by count, highest first, then by module size nearest the reference.
     */
    private static final class ByCountThenDeviation implements Comparator, Serializable {
        private final float average;

        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        private ByCountThenDeviation(float avgModuleSize) {
            this.average = avgModuleSize;
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            int countCompare = Integer.compare(center2.getCount(), center1.getCount());
            if (countCompare == 0) {
                float firstDeviation = Math.abs(center1.getModuleSize() - this.average);
                float secondDeviation = Math.abs(center2.getModuleSize() - this.average);
                return Float.compare(firstDeviation, secondDeviation);
            } else {
                return countCompare;
            }
        }
    }

    /**
     * Sorts by x, smallest first.
     */
    private static final class ByPositionX implements Comparator, Serializable {
        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            float firstX = center1.getX();
            float secondX = center2.getX();
            return Float.compare(firstX, secondX);
        }
    }

    /**
     * Sorts by y, smallest first.
     */
    private static final class ByPositionY implements Comparator, Serializable {
        @Override
        public int compare(Object first, Object second) {
            return compareFinderPatterns((FinderPattern) first, (FinderPattern) second);
        }

        public int compareFinderPatterns(FinderPattern center1, FinderPattern center2) {
            float firstY = center1.getY();
            float secondY = center2.getY();
            return Float.compare(firstY, secondY);
        }
    }
}
