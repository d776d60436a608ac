function [BW2] = Lung_Region_Segmentation(V1, V2, bins)
% This function clears the non-lung regions from the image
% V1 - input image (a CT volume, or one slice)
% V2 - mask of the lung region to keep, same size as V1 (non-zero keeps)
% bins - number of bins of the histograms, 256 when omitted
% BW2 - logical image with same dimensions as V1, true on lung voxels
if nargin < 3
    bins = 256;
end
V1 = double(V1);
% calculation of threshold using Otsu algorithm
MASK_image = (V1 < otsu(V1, bins)) & (V2 ~= 0);
% objects under 45 voxels are dropped
MASK_image = bwareaopen(MASK_image, 45);
label = bwlabeln(MASK_image);
% Eliminate NON-LUNG objects: those touching the in-plane border, the air around the body
border = false(size(label));
border([1 end], :, :) = true;
border(:, [1 end], :) = true;
outside = unique(label(border & label > 0));
% repeat the thresholding inside the bounding box of each remaining object
BW2 = false(size(V1));
number_of_objects = max(label(:));
for i = setdiff(1:number_of_objects, outside)
    [xmin ymin zmin xlen ylen zlen] = calcboundingbox(label, i);
    box = V1(xmin:xmin+xlen-1, ymin:ymin+ylen-1, zmin:zmin+zlen-1);
    thresh = otsu(box, bins);
    BW2 = BW2 | (label == i & V1 < thresh);
end
