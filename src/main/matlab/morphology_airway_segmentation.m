function [airway, box] = morphology_airway_segmentation(V, mask, slices, radius)
% Finds the airways inside the lung mask by a black top-hat of each slice.
% V - CT volume
% mask - lung mask, same size as V
% slices - the slice numbers to work on (all when omitted), for example 65:85
% radius - radius in voxels of the disk used for the closing, 2 when omitted
% airway - logical, the size of V, false outside those slices and the box
% box - [firstRow lastRow firstCol lastCol], the start and end of the zoomed-in region
if nargin < 3
    slices = 1:size(V, 3);
end
if nargin < 4
    radius = 2;
end
V = double(V);
%% Find start and end of zoomed in regions
check = any(mask(:, :, slices) ~= 0, 3);
rows = any(check, 2);
cols = any(check, 1);
box = [find(rows, 1), find(rows, 1, 'last'), find(cols, 1), find(cols, 1, 'last')];
r = box(1):box(2);
c = box(3):box(4);
%% black top-hat of each slice inside the box
tophat = zeros(numel(r), numel(c), numel(slices));
for s = 1:numel(slices)
    slice = V(r, c, slices(s));
    tophat(:, :, s) = imclose(slice, strel('disk', radius, 0)) - slice;
end
inside = mask(r, c, slices) ~= 0;
airway = false(size(V));
airway(r, c, slices) = inside & tophat > otsu(tophat(inside), 256);
